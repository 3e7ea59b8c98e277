/*
 * Parses a 13-character barcode into country, manufacturer, product and check-digit fields, finds
 * the product through ProdutoDao and prints them. A plain EAN-13 is looked up by its whole code. A
 * code starting with "200" is a scale label, whose weight and lookup key come from fixed
 * positions.
 */
package uteis;

import beans.Produto;

import dao.ProdutoDao;

public class Barcode {

	private String pais;
	private String fabricante;
	private String idProduto;
	private String digito;
	private Integer peso;// pesável

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	private Produto produto = new Produto();

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getFabricante() {
		return fabricante;
	}

	public void setFabricante(String fabricante) {
		this.fabricante = fabricante;
	}

	public String getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public Integer getPeso() {
		return peso;
	}

	public void setPeso(Integer peso) {
		this.peso = peso;
	}

	public Barcode(String barcode) {
		String tipo = "";
		if (barcode.length() == 13) {
			tipo = "EAN-13";
		}
		// Runs after the length test and overrides it, so a "200" prefix selects the scale path
		// whatever the length; text shorter than three characters throws here.
		if (barcode.substring(0, 3).contains("200")) {
			tipo = "EAN-13 FILIZOLA";
		}
		
		switch (tipo) {
		case "EAN-13 FILIZOLA":
			// For "2000270016280" the weight is characters 9 to 11, "628", so peso becomes 628.
			peso = Integer.parseInt(barcode.substring(9, 12));
			System.out.println(barcode.substring(1, 7) + produto.getNome());
			geraBean(barcode);
			// Replaces the product id set by geraBean, so the lookup key is characters 1 to 6,
			// "000270" for the sample code.
			idProduto = barcode.substring(1, 7);
			produto = new ProdutoDao().getProdutoBarcode(idProduto);
			imprime();
			break;
		case "EAN-13":
			System.out.println(barcode);
			produto = new ProdutoDao().getProdutoBarcode(barcode);
			geraBean(barcode);
			imprime();
			break;

		default:
			System.out.println("código inválido");
			break;
		}

	}

	/**
	 * Fixed EAN-13 split: country 0-2, manufacturer 3-8, product 9-11, check digit 12; text
	 * shorter than 13 characters throws StringIndexOutOfBoundsException.
	 */
	private void geraBean(String barcode) {
		pais = barcode.substring(0, 3);
		fabricante = barcode.substring(3, 9);
		idProduto = barcode.substring(9, 12);
		digito = barcode.substring(12, 13);
	}

	private void imprime() {
		String info = "  Pais:       " + pais 
				 + "\n      Fabricante: " + fabricante 
				 + "\n      IdProduto:  " + idProduto 
				 + "\n      Digito:     " + digito 
				 + "\n      Peso:       " + peso 
				 + "\n      Produto      " + produto.getNome();
		System.out.println(info);
	}

	public static void main(String[] args) {
		new Barcode("2000270016280");
	}

}
