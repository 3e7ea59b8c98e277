/*
 * Builds a printable invoice. getCabecalhoPagina gives a title, followed by the issue date when
 * one is set. getCorpoPagina lists each item and then the value passed to setValor, which is not
 * recomputed from the items.
 */
package beans;

import Interfaces.Imprimivel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotaFiscal implements Imprimivel {
	/**
	 * Starts empty, so a note with no items prints only the TOTAL line.
	 */
	private List<ItemVenda> itens = new ArrayList<ItemVenda>();
	private Date dataEmissao;
	private double valor;
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	public void setItens(List<ItemVenda> itens) {
		this.itens = itens;
	}

	public void setDataEmissao(Date dataEmissao) {
		this.dataEmissao = dataEmissao;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	@Override
	public String getCabecalhoPagina() {
		// With no date set, the header is just "NOTA FISCAL" and a newline.
		return "NOTA FISCAL" + (dataEmissao == null ? "" : "   Emissão: " + sdf.format(dataEmissao)) + "\n";
	}

	/**
	 * One line per item: product, quantity, unit price and item total; then the note's value.
	 */
	@Override
	public String getCorpoPagina() {
		String corpo = "";
		for (ItemVenda item : itens) {
			// Every item needs a product, or getNome throws NullPointerException. Doubles print in
			// Java's default form, e.g. "FEIJAO 2 x 8.0 = 16.0".
			corpo += item.getProduto().getNome() + " " + item.getQuantidade() + " x "
					+ item.getPrecoUnitario() + " = " + item.getValorTotal() + "\n";
		}
		return corpo + "TOTAL: " + valor;
	}
}
