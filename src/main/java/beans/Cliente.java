/*
 * Holds one customer record (id, name, mobile number, address and document), with a getter and
 * setter for each.
 */
package beans;

public class Cliente {
	/**
	 * -1 marks a client that was not loaded from a row. ClienteDao.primeiro returns such an empty
	 * Cliente when no row matches.
	 */
	private int id = -1;
	private String nome;
	private String celular;
	private String endereco;
	private String documento;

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

	public String getCelular() {
		return celular;
	}

	public void setCelular(String celular) {
		this.celular = celular;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}
}
