/*
 * Parses scale labels whose text starts with "2". It takes a product id whose length is configured
 * on the scale, plus a five-character value read as weight or price depending on P, then prints
 * every field. Codes not starting with "2" leave the parsed fields null, so only nulls are
 * printed.
 */
package uteis;

public class Barcode1 {

	private String pais;
	private String idProduto;
	private String preco;
	/**
	 * True means the scale prints weight; the no-argument constructor keeps this default.
	 */
	private boolean P = true;
	private String fabricante;
	private String peso;// pesável
	private String digito;

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getIdProduto() {
		return idProduto;
	}

	public void setIdProduto(String idProduto) {
		this.idProduto = idProduto;
	}

	/**
	 * getPreço/setPreço and getPreco/setPreco read and write the same field.
	 */
	public String getPreço() {
		return preco;
	}

	public void setPreço(String preço) {
		preco = preço;
	}

	public String getPreco() {
		return preco;
	}

	public void setPreco(String preco) {
		this.preco = preco;
	}

	public boolean isP() {
		return P;
	}

	public void setP(boolean p) {
		P = p;
	}

	public String getFabricante() {
		return fabricante;
	}

	public void setFabricante(String fabricante) {
		this.fabricante = fabricante;
	}

	public String getPeso() {
		return peso;
	}

	public void setPeso(String peso) {
		this.peso = peso;
	}

	public String getDigito() {
		return digito;
	}

	public void setDigito(String digito) {
		this.digito = digito;
	}

	public Barcode1() {

	}
	
	public Barcode1(int digitosConfiguradosFilizola, String barcodeLido, boolean P) {
		
		this.P = P;
		geraBean(barcodeLido);

		if (barcodeLido.startsWith("2")) {
			pais = null;
			// Only 4, 5 or 6 set the id, read from index 2. With 4 and the sample code
			// "2000270016280" it is "0027", and any other count leaves it null.
			if (digitosConfiguradosFilizola == 4) {
				idProduto = barcodeLido.substring(2, 6);
			}
			if (digitosConfiguradosFilizola == 5) {
				idProduto = barcodeLido.substring(2, 7);
			}
			if (digitosConfiguradosFilizola == 6) {
				idProduto = barcodeLido.substring(2, 8);
			}

			this.P = P;
			if (isP()) {
				System.out.println("Balança configurada para imprimir o peso");
				// Characters 7 to 11 hold the value; for the sample code they are "01628".
				peso = barcodeLido.substring(7, 12);
			} else {
				System.out.println("Balança configurada para imprimir o preço");
				preco = barcodeLido.substring(7, 12);
				// Appends a comma to the whole code, printing "2000270016280," rather than a
				// formatted price.
				String precoMoeda = barcodeLido.concat(",");
				System.out.println(precoMoeda);
				System.out.println(idProduto);
			}
			if (barcodeLido.startsWith("486")&&barcodeLido.length()==13) {
				System.out.println("EAN-13");
				pais = barcodeLido.substring(0, 3);
				fabricante = barcodeLido.substring(3, 9);
				idProduto = barcodeLido.substring(9, 12);
				digito = barcodeLido.substring(12, 13);
			}
		}

		imprime();
	}

	private void geraBean(String barcode) {

	}

	private void imprime() {
		String info = "  Pais:       " + pais 
				 + "\n      Fabricante: " + fabricante 
				 + "\n      IdProduto:  " + idProduto 
				 + "\n      Digito:     " + digito 
				 + "\n      Peso:       " + peso 
				 + "      Preço:      " + preco;
		System.out.println(info);
	}

	public static void main(String[] args) {
		
		new Barcode1(4, "2000270016280", false);
	}

}
