/*
 * Holds one receivable installment of a sale: its due date, days, amount, installment number and
 * paid flag. Through marcar it also creates a new installment and stores it. marcar computes the
 * due date, fills a fresh instance, hands it to ContasReceberDao for insertion, then shows the due
 * date on a temporary Shell.
 */
package beans;

import dao.ContasReceberDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.widgets.Shell;

import saida.Saida;

public class ContasReceber {
	private Venda venda;
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	private Date vencimento;
	private int dias;
	private int id;
	private Shell shell;
	private boolean status;
	private double valor;
	private int parcela;

	public int getParcela() {
		return parcela;
	}

	public void setParcela(int parcela) {
		this.parcela = parcela;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double valor) {
		this.valor = valor;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean b) {
		this.status = b;
	}

	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The due date is now plus dias calendar days, so dias 30 near a month end rolls into the next
	 * month. The stored row is the new ct with status false, and this instance only keeps the
	 * computed vencimento. The Shell exists just for the message and is disposed once it returns.
	 */
	public void marcar(Venda venda, int dias, int parcelas, double total) {
		this.shell = new Shell();
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, dias);
		Date date = cal.getTime();
		this.vencimento = date;
		ContasReceber ct = new ContasReceber();
		ct.setVenda(venda);
		ct.setDias(dias);
		ct.setStatus(false);
		ct.setValor(total);
		ct.setParcela(parcelas);
		ct.setVencimento(this.vencimento);
		System.out.println("Dias " + dias + " vencimento " + this.vencimento
				+ "venda " + venda.getId());
		new ContasReceberDao().cadastrar(ct);
		exibirMensagem(this.shell, "" + "Vencimento " + sdf.format(vencimento));
		this.shell.dispose();
	}

	public void exibirMensagem(Shell shell, String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}

	
	public Venda getVenda() {
		return venda;
	}

	public void setVenda(Venda venda) {
		this.venda = venda;
	}

	public Date getVencimento() {
		return vencimento;
	}

	public void setVencimento(Date vencimento) {
		this.vencimento = vencimento;
	}

	public int getDias() {
		return dias;
	}

	public void setDias(int dias) {
		this.dias = dias;
	}
}
