/*
 * One line of a sale: the product, the sale it belongs to, quantity, unit price, line total and
 * status.
 */
package beans;

public class ItemVenda {
	/**
	 * -1 until an id is set from a stored row.
	 */
	private int id = -1;
	private Produto produto;
	private Venda venda;
	private int quantidade;
	private double precoUnitario;
	/**
	 * Stored exactly as given and never computed from quantity and price. Janela.venda sets it to
	 * price × quantity, e.g. 8.0 × 2 = 16.0.
	 */
	private double valorTotal;
	private String status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Produto getProduto() {
		return produto;
	}

	public void setProduto(Produto produto) {
		this.produto = produto;
	}

	public Venda getVenda() {
		return venda;
	}

	public void setVenda(Venda venda) {
		this.venda = venda;
	}

	public int getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(int quantidade) {
		this.quantidade = quantidade;
	}

	public double getPrecoUnitario() {
		return precoUnitario;
	}

	public void setPrecoUnitario(double precoUnitario) {
		this.precoUnitario = precoUnitario;
	}

	public double getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(double valorTotal) {
		this.valorTotal = valorTotal;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
