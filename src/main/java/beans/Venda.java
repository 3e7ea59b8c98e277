/*
 * Sale header: its id, customer, date, status, payment method, down payment and order ticket
 * number.
 */
package beans;

import java.util.Date;

public class Venda {
	/**
	 * -1 until set from a stored row. DaoTest expects VendaDao.getVendaId to return -1 for a
	 * missing id.
	 */
	private int id = -1;
	private Cliente cliente;
	private Date dataVenda;
	/**
	 * Free text. The tests use "EM ABERTO" for open sales and "FINALIZADA" for finished ones.
	 */
	private String status;
	private FormaPagamento formaPgto;
	private double entrada;
	/**
	 * DaoTest gives every sale 10 here and expects only today's open sale to match it.
	 */
	private int comanda;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Cliente getCliente() {
		return cliente;
	}

	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}

	public Date getDataVenda() {
		return dataVenda;
	}

	public void setDataVenda(Date dataVenda) {
		this.dataVenda = dataVenda;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public FormaPagamento getFormaPgto() {
		return formaPgto;
	}

	public void setFormaPgto(FormaPagamento formaPgto) {
		this.formaPgto = formaPgto;
	}

	public double getEntrada() {
		return entrada;
	}

	public void setEntrada(double entrada) {
		this.entrada = entrada;
	}

	public int getComanda() {
		return comanda;
	}

	public void setComanda(int comanda) {
		this.comanda = comanda;
	}
}
