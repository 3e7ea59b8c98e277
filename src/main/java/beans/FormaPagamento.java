/*
 * Payment method record: an id and a description.
 */
package beans;

public class FormaPagamento {
	/**
	 * Stays -1 until an id is set. DaoTest expects -1 from a lookup that finds nothing.
	 */
	private int id = -1;
	private String descricao;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
