/*
 * Builds a plain-text sales report for a date range and prints it to standard output as soon as it
 * is constructed. The constructor fetches the sales, sets the header through geraRelatorio, then
 * appends each sale's date, getEntrada value and client name.
 */
package relatorios;

import Interfaces.Imprimivel;

import beans.Venda;

import dao.VendaDao;

import java.util.Date;
import java.util.List;

public class RelatorioAction implements Imprimivel{

	private String relatorio;
	private String tipo;
	private Date dataInicial;
	private Date dataFinal;
	
	public RelatorioAction(String tipo, Date dataInicial, Date dataFinal) {
		
		this.tipo = tipo;
		this.dataInicial = dataInicial;
		this.dataFinal = dataFinal;
		
		List<Venda> vendas = new VendaDao().getListaPeriodo( this.dataInicial, this.dataFinal);
		// Must run before the loop: it replaces the initial null with the header, otherwise the
		// concatenated text would start with null.
		geraRelatorio();
		for(Venda v: vendas) {		
			relatorio = relatorio + " " +  v.getDataVenda() + " " + v.getEntrada() + " " + v.getCliente().getNome();

		}

		System.out.println(relatorio);
	    
	}

	public void geraRelatorio() {
		relatorio = getCabecalhoPagina();  
	}

	public static void main(String[] args) {
		new RelatorioAction("POR PERIODO ", new Date(), new Date()); 
	}

	@Override
	public String getCabecalhoPagina() {
		return "*****RELATÓRIO DE VENDAS POR " + this.tipo + "*****" + "\n";
	}

	@Override
	public String getCorpoPagina() {
		return null;
	}

}
