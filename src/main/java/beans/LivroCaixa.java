/*
 * Records a sale's cash entry (total, amount handed over, change) and builds the printable cupom
 * text. The Shell constructor and salvarLivroCaixa both fill this instance first. They then look
 * up the sale's entry through LivroCaixaDao and insert or update it, and pass the text from
 * geraTextoCupom to EscolherImpressoraAction. geraTextoCupom reads venda, nomeCupom, docCupom and
 * troco from the instance, so one of those two paths must set them before it runs.
 */
package beans;

import dao.ItemVendaDao;
import dao.LivroCaixaDao;

import imprimir.EscolherImpressoraAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.eclipse.swt.widgets.Shell;

import saida.Saida;

public class LivroCaixa {
	// Dados da venda
	private double total;
	private double entrada;
	private double troco;
	private Venda venda;
	private String nf;
	private String nomeCupom;
	private String docCupom;
	private String texto;
	private Date dataLancamento;
	/**
	 * Formats the date shown in the summary; it also takes part in equals and hashCode.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	private int id;
	private boolean existe = false;

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getNomeCupom() {
		return nomeCupom;
	}

	public void setNomeCupom(String nomeCupom) {
		this.nomeCupom = nomeCupom;
	}

	public String getDocCupom() {
		return docCupom;
	}

	public void setDocCupom(String docCupom) {
		this.docCupom = docCupom;
	}

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	public LivroCaixa() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Reads the sale's items again from ItemVendaDao on every call, so venda must be set. Each
	 * line shows the product's list price, while the subtotal uses the item's unit price. The
	 * result is also kept in texto.
	 */
	public String geraTextoCupom() {
		List<ItemVenda> itens = new ItemVendaDao().getItemVendaIdVenda(venda
				.getId());
		String lista = "\t                CUPOM FISCAL           \n" + "\t"
				+ "\t                                   \n" + "CONSUMIDOR: "
				+ nomeCupom + "\n" + "CPF/CNPJ:   " + docCupom + "\n"
				+ "Pedido: " + venda.getId() + "         "
				+ venda.getDataVenda() + "          \nItens:                                    \n";
		lista += "COD DESC PREÇO QTDE SUBTOTAL    \n";
		for (int i = 0; i < itens.size(); i++) {
			double subtotal = 0.0;
			// Units containing "UN" cost price times quantity, and units containing "KG" divide
			// that by 1000, so price 20.0 and quantity 500 give 10.0. A unit with neither gives 0,
			// and one with both adds both.
			if (itens.get(i).getProduto().getUnidade().contains("UN")) {
				subtotal += (itens.get(i).getPrecoUnitario() * itens.get(i)
						.getQuantidade());
			}
			if (itens.get(i).getProduto().getUnidade().contains("KG")) {
				subtotal += ((itens.get(i).getPrecoUnitario() * itens.get(i)
						.getQuantidade()) / 1000.00);
			}
			lista += (i + 1) + " - " + itens.get(i).getProduto().getNome()
					+ " " + itens.get(i).getProduto().getUnidade() + " "
					+ itens.get(i).getProduto().getPreco() + " "
					+ itens.get(i).getQuantidade() + " " + subtotal + "\n";
		}
		lista += "\n Obrigado pela preferência! \n\n Volte sempre!";
		// TOTAL is recomputed from the items rather than taken from the total field, while TROCO
		// is the stored change.
		lista += "\n                      TOTAL: " + calculaTotal(itens);
		lista += "\n                      TROCO: "
				+ troco;
		this.texto = lista;
		return texto;
	}

	/**
	 * Applies the same unit rule as geraTextoCupom; an empty list gives 0.
	 */
	public double calculaTotal(List<ItemVenda> itens) {
		double total = 0;
		for (ItemVenda i : itens) {
			if (i.getProduto().getUnidade().contains("UN")) {
				total += (i.getPrecoUnitario() * i.getQuantidade());
			}
			if (i.getProduto().getUnidade().contains("KG")) {
				total += ((i.getPrecoUnitario() * i.getQuantidade()) / 1000.00);

			}
		}
		return total;
	}

	/**
	 * Fills this instance and shows the summary. It persists a separate LivroCaixa that holds only
	 * date, entrada, troco, total and venda, so the cupom name and document are not stored with
	 * it; an existing entry of the sale keeps its own.
	 */
	public LivroCaixa(Shell shell, double total, double entrada, Venda venda,
			String docCupom, String nomeCupom) {
		LivroCaixa livroCaixa = new LivroCaixa();
		livroCaixa.setDataLancamento(new Date());
		livroCaixa.setEntrada(entrada);
		this.total = total;
		this.entrada = entrada;
		// Change is entrada minus total, so entrada 50.0 and total 37.5 give 12.5; a short payment
		// gives a negative value.
		this.troco = this.entrada - this.total;
		this.docCupom = docCupom;
		this.nomeCupom = nomeCupom;
		livroCaixa.setTroco(troco);
		livroCaixa.setTotal(this.total);
		this.dataLancamento = new Date();
		this.venda = venda;
		livroCaixa.setVenda(venda);
		System.out.println("Livro Caixa\n\n\n");
		System.out.println("*****************************");
		System.out.println("********CUPON FISCAL*********");
		System.out.println("  Venda:   " + this.venda.getId());
		System.out.println("  Data  " + sdf.format(dataLancamento));
		System.out.println("  Total da Venda: " + this.total);
		System.out.println("  Entrada       : " + this.entrada);
		System.out.println("  Saída         : " + this.troco);
		String texto = "   Venda: " + this.venda.getId() + "\n"
				+ "  Resumo:\n" + "  Data do Lançamento      "
				+ sdf.format(dataLancamento) + "\n"
				+ "*****************************\n"
				+ "  Total da Venda:                     " + this.total
				+ "\n  Entrada                                  "
				+ this.entrada + "\n  Saída                                      "
				+ this.troco;
		exibirMensagem(shell, "" + texto);
		this.nf = texto;
		// Saving and printing happen only for sale ids above -1. The summary message has already
		// been shown either way. A sale that already has an entry gets it updated.
		if (this.venda.getId() > -1) {
			LivroCaixa lancamento = new LivroCaixaDao().getLancamentoByVendaId(this.venda.getId());
			if (lancamento == null) {
				new LivroCaixaDao().cadastrar(livroCaixa);
			} else {
				// The existing row keeps its id and cupom fields; only total, entrada, troco and
				// date are replaced.
				lancamento.setTotal(this.total);
				lancamento.setEntrada(this.entrada);
				lancamento.setTroco(this.troco);
				lancamento.setDataLancamento(this.dataLancamento);
				new LivroCaixaDao().alterar(lancamento);
			}
			System.out.println("Lançamento efetivaldo com sucesso em: +"
					+ livroCaixa.getDataLancamento());
			// Printing receives freshly built cupom text, which re-reads the sale's items.
			new EscolherImpressoraAction(this.venda, this.docCupom,
					this.nomeCupom, geraTextoCupom());
		}
	}

	/**
	 * Copies the argument's values into this instance through geraBean, then inserts when the sale
	 * has no entry yet or updates the existing one. In the new case, insertion and printing happen
	 * only for sale ids above -1; the update path writes and prints for any id. The argument is
	 * the object written, not this instance.
	 */
	public void salvarLivroCaixa(Shell shell, LivroCaixa livroCaixa) {
		geraBean(livroCaixa);
		LivroCaixa lancamento = new LivroCaixaDao().getLancamentoByVendaId(livroCaixa
				.getVenda().getId());
		if (lancamento == null) {
			this.nf = geraTextoCupom();
			System.out.println("Nf. " + this.nf);
			if (this.venda.getId() > -1) {
				new LivroCaixaDao().cadastrar(livroCaixa);
				// geraTextoCupom runs a second time here, querying the items again.
				new EscolherImpressoraAction(this.venda, this.docCupom,
						this.nomeCupom, geraTextoCupom());
			}
		} else {
			// The stored entry's id is copied into the argument, which is the object handed to
			// alterar.
			livroCaixa.setId(lancamento.getId());
			new LivroCaixaDao().alterar(livroCaixa);

			System.out.println("Lançamento (alterado) com sucesso em: +"
					+ livroCaixa.getDataLancamento());
			exibirMensagem(shell, "Este lançamento foi alterado");
			this.nf = geraTextoCupom();
			new EscolherImpressoraAction(this.venda, this.docCupom,
					this.nomeCupom, geraTextoCupom());
		}
	}

	/**
	 * Change is recomputed from the argument's entrada and total, ignoring its troco field:
	 * entrada 100.0 and total 80.0 give 20.0. The argument's dataLancamento is overwritten with
	 * the current time, so the saved entry carries it.
	 */
	private void geraBean(LivroCaixa livroCaixa) {
		livroCaixa.setDataLancamento(new Date());
		this.total = livroCaixa.getTotal();
		this.entrada = livroCaixa.getEntrada();
		this.troco = livroCaixa.getEntrada() - this.total;
		this.docCupom = livroCaixa.getDocCupom();
		this.nomeCupom = livroCaixa.getNomeCupom();
		this.dataLancamento = new Date();
		this.venda = livroCaixa.getVenda();
	}

	private void exibirMensagem(Shell shell, String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public double getEntrada() {
		return entrada;
	}

	public void setEntrada(double entrada) {
		this.entrada = entrada;
	}

	public double getTroco() {
		return troco;
	}

	public void setTroco(double troco) {
		this.troco = troco;
	}

	public Venda getVenda() {
		return venda;
	}

	/**
	 * Hashes the same fields equals compares, so equal objects hash alike; changing any of them
	 * changes the hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(dataLancamento, docCupom, entrada, existe, id, nf,
				nomeCupom, sdf, texto, total, troco, venda);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		LivroCaixa other = (LivroCaixa) obj;
		// Doubles are compared by bit pattern, so 0.0 and -0.0 differ and NaN equals NaN; the
		// formatter and the sale are compared with their own equals.
		return Objects.equals(dataLancamento, other.dataLancamento)
				&& Objects.equals(docCupom, other.docCupom)
				&& Double.doubleToLongBits(entrada) == Double
						.doubleToLongBits(other.entrada) && existe == other.existe
				&& id == other.id && Objects.equals(nf, other.nf)
				&& Objects.equals(nomeCupom, other.nomeCupom)
				&& Objects.equals(sdf, other.sdf)
				&& Objects.equals(texto, other.texto)
				&& Double.doubleToLongBits(total) == Double
						.doubleToLongBits(other.total)
				&& Double.doubleToLongBits(troco) == Double
						.doubleToLongBits(other.troco)
				&& Objects.equals(venda, other.venda);
	}

	public void setVenda(Venda venda) {
		this.venda = venda;
	}

	public Date getDataLancamento() {
		return dataLancamento;
	}

	public void setDataLancamento(Date dataLancamento) {
		this.dataLancamento = dataLancamento;
	}

	public SimpleDateFormat getSdf() {
		return sdf;
	}

	public void setSdf(SimpleDateFormat sdf) {
		this.sdf = sdf;
	}

}
