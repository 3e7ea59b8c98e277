/*
 * Product record: name, barcode, price, unit, manufacture and expiry dates, and stock count.
 */
package beans;

import java.util.Date;

public class Produto {
	/**
	 * -1 marks a product that was not loaded. ProdutoDao.primeiro returns such an empty Produto,
	 * with a null barcode, when nothing matches.
	 */
	private int id = -1;
	private String nome;
	private String barcode;
	private double preco;
	/**
	 * LivroCaixaTest expects a KG item's quantity to count in grams: 500 at 20.0 gives 10.0.
	 */
	private String unidade;
	/**
	 * ProdutoDao writes both dates as yyyy-MM-dd text, or null when unset, and reads them back
	 * with getDate.
	 */
	private Date dataFabricacao;
	private Date dataValidade;
	private int estoque;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public double getPreco() {
		return preco;
	}

	public void setPreco(double preco) {
		this.preco = preco;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public Date getDataFabricacao() {
		return dataFabricacao;
	}

	public void setDataFabricacao(Date dataFabricacao) {
		this.dataFabricacao = dataFabricacao;
	}

	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	public int getEstoque() {
		return estoque;
	}

	public void setEstoque(int estoque) {
		this.estoque = estoque;
	}
}
