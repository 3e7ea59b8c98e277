/*
 * Drives a sales lookup screen: Pesquisar loads the sales dated within a typed range into
 * vendasPeriodo and the sales table, and Imprimir turns that same list into a report. Picking a
 * sale row loads vendaRecuperada, its items and its cash-book entry (livroCaixa), and fills the
 * item table and the receipt fields. Later item additions, deletions and the Salvar update all
 * work on that loaded sale through the DAOs, reloading the items from the database after each
 * change. The total field is shared: item loading sums it, receipt loading replaces it with the
 * stored total, and the change calculation and Salvar read it.
 */
package views;

import beans.ItemVenda;
import beans.LivroCaixa;
import beans.Produto;
import beans.Usuario;
import beans.Venda;

import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import dao.VendaDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

import relatorios.Relatorio;

import saida.Saida;

import uteis.CampoMonetario;
import uteis.Confirmacao;
import uteis.Formatar;
import uteis.Interface;
import uteis.Tecla;

/**
 * Widgets such as tableItens, textEntrada, shell, sdf and formatar are inherited from
 * PesquisaVendas; this class only attaches behaviour to them and keeps the selected sale's state
 * in the fields below.
 */
public class PesquisaVendaAction extends PesquisaVendas {
	/**
	 * Set to the item sum by carregaTabelaItens, to zero by carregaTabelaVenda and to the stored
	 * entry total by carregaDadosRecebimento; whichever ran last is what Enter and Salvar use.
	 */
	double total;
	double entrada;
	double troco=0;
	private Formatar decimal = new Formatar();
	private List<Venda> vendasPeriodo = new ArrayList<Venda>();
	private LivroCaixa livroCaixa;
	private Produto novoProduto;
	private Venda vendaRecuperada;
	private List<ItemVenda> itens;
	
	

	

	/**
	 * The listeners read the fields when they fire, not when they are attached, so resetting
	 * vendasPeriodo and livroCaixa after eventoBotao still reaches them.
	 */
	public PesquisaVendaAction() {
		eventoBotao();
		vendasPeriodo = new ArrayList<Venda>();
		livroCaixa = new LivroCaixa();
		this.tableItens.setFocus();
		criarJanela();
	}
	
	private void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
	
	
	
	private void exibirMensagem(Shell shell, String msg) {
		Saida.exibirMensagem(shell, msg);
	}
	

	/**
	 * Rows follow list order, so row n is itens.get(n), which the Delete handler relies on. With
	 * line totals 10.0 and 2.5, total becomes 12.5 and the label shows the unformatted "12.5".
	 */
	private void carregaTabelaItens(List<ItemVenda> itens) {
		tableItens.removeAll();
		total=0;
		for (ItemVenda i : itens) {
			TableItem it = new TableItem(tableItens, SWT.NONE);
			it.setText(0, i.getProduto().getNome());
			it.setText(1, String.valueOf(i.getQuantidade()));
			it.setText(2, i.getProduto().getUnidade());
			it.setText(3, decimal.doubleMoeda(i.getPrecoUnitario()));
			it.setText(4, decimal.doubleMoeda(i.getValorTotal()));
			total += i.getValorTotal();

		}
		lblTotal.setText(String.valueOf(total));
		tableItens.setFocus();
	}
	
	/**
	 * Only id and date are shown; total is reset to zero, so the total label reads "0.0" until a
	 * sale is picked.
	 */
	public void carregaTabelaVenda(List<Venda> vendas){
		tableVenda.removeAll();
		total=0;
		for (Venda v : vendas) {
			TableItem it = new TableItem(tableVenda, SWT.NONE);
			it.setText(0, String.valueOf(v.getId()));
			it.setText(1, String.valueOf(v.getDataVenda().toString()));
			
		}
		lblTotal.setText(String.valueOf(total));
		
	}
	
	private void eventoBotao() {
		this.btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Adds an item only after the plus-key flow has chosen a product with an id above
				// -1.
				if (novoProduto != null && novoProduto.getId()>-1) {
					geraBeanItem();
				}
				
			}
			
		});
		// Empty; the report comes from the second listener on btnImprimir further down, and both
		// run on each click.
		this.btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
			
		});
		
		
		/////////////////// EVENTO BOTAO SALVAR/////////////
		this.btnSalvar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				alterarLancamento();
				
			}
		});
		/*
		 * ---------------------------------Inicio eventos da tableItens-----
		 * -------------------
		 */
		tableItens.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// The Delete key removes the selected item from the database after confirmation;
				// stock quantities are not touched.
				if (new Tecla().delete(e)) {
				
					Confirmacao conf = new Confirmacao();
					boolean confExcluir = conf.getConfirmacao(shell,"Deseja realmente exluir esse item?");
					if (confExcluir) {
						
						Usuario u = new LoginAction().getUsuario();
						exibirMensagem(shell,"Usuario: "+u.getLogin()+", excluindo item!");
						// As in geraBeanItem, stock is left alone and the rows are reloaded.
						int indice = tableItens.getSelectionIndex();
						// getSelectionIndex returns -1 when no row is selected, so nothing is
						// deleted then.
						if (indice > -1) {
							new ItemVendaDao().excluir(itens.get(indice).getId());
							itens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
							carregaTabelaItens(itens);
						}
					}
					
				}
			}
		});
		// A second listener on the same table; both receive every key, this one reacting only to
		// the plus key.
		tableItens.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				btnMais(e);
			}
		});
		
		/*
		 * ---------------------------------fim eventos tableItens----------
		 * -----------------------
		 */
		this.tableVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int indice = tableVenda.getSelectionIndex();
				if(indice>-1){
					Date data1;
					try {
						data1 = new SimpleDateFormat("dd/MM/yyyy").parse(textDataInicial.getText());
						Date data2 = new SimpleDateFormat("dd/MM/yyyy").parse(textDataFinal.getText());
						vendaRecuperada = new Venda();
						// The row index is resolved again against the range currently in the date
						// fields, so it matches the table only while those fields still hold the
						// range that was searched. A date that does not parse just prints the
						// stack trace and keeps the previous sale.
						vendaRecuperada = new VendaDao().getIndexBetween(tableVenda.getSelectionIndex(),data1,data2);
						itens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
						carregaTabelaItens(itens);
						
						// Receipt fields are filled only when the sale already has a cash-book
						// entry; otherwise livroCaixa becomes an entry with id -1, which Salvar
						// does not write.
						if (new LivroCaixaDao().existeLancamentoByVendaId(vendaRecuperada.getId())) {
							livroCaixa = new LivroCaixaDao().getLancamentoByVendaId(vendaRecuperada.getId());
							carregaDadosRecebimento();
						} else {
							livroCaixa = new LivroCaixa();
							livroCaixa.setId(-1);
						}
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					
				}
			}
		});
		
		/*
		 * -------------------------Inicio eventos de
		 * foco-------------------------------
		 */
		this.textDataInicial.addFocusListener(new FocusAdapter() {
			// An empty field gets today's date, selected so that typing replaces it at once.
			public void focusGained(FocusEvent e) {
				if (textDataInicial.getText().isEmpty()) {
					textDataInicial.setText(formatar.dataAtualddMMyyyPadrao());
					textDataInicial.selectAll();

				}
			};
		});
		
		this.textDataFinal.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (textDataFinal.getText().isEmpty()) {
					textDataFinal.setText(formatar.dataAtualddMMyyyPadrao());
					textDataFinal.selectAll();
					
				}
			};
		});
		
		this.btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				Relatorio relatorio = new Relatorio();
				try {
					relatorio.geraRelatorioVendas(vendasPeriodo);
				} catch (JRException e1) {
					e1.printStackTrace();
				}
				
			}
		});
		
		/*
		 * -------------------------Fim eventos de
		 * foco-------------------------------
		 */
				/*
				 * ------------------Inicio eventosENTER em
				 * textEntrada---------------------
				 */
				this.textEntrada.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						// Only Enter on a non-empty field recalculates; every other key prints the
						// console line below.
						if (new Tecla().Enter(e)) {
							if (!textEntrada.getText().isEmpty()) {

								alteraCamposEntrada();
							}
						} else {
							System.out.println("Insira valores válidos");
						}

					}

					private void alteraCamposEntrada() {

						// The typed money text is rewritten as a plain number so that
						// Double.valueOf on the next line can parse it.
						textEntrada.setText(String.valueOf(
								CampoMonetario.converteTextMonetario(textEntrada.getText())));
						entrada = Double.valueOf(textEntrada.getText());
						textEntrada.selectAll();
						textEntrada.setFocus();
						calculaTroco(entrada);

					}

					private void exibirMensagem(String mensagem) {
						Saida.exibirMensagem(shell,mensagem);
					}

					

					private void calculaTroco(double valor) {
						// Zero passes this check, so an entrada of 0 shows "Receber" with the
						// whole total.
						if (valor > -1) {
							
							entrada = valor;
							// A positive troco means the customer still owes. With total 50 and
							// entrada 40, troco is 10 ("Receber"). With entrada 60, troco is -10,
							// shown as "Devolver R$ 10,00"; entrada equal to total also gives
							// "Devolver".
							troco = total - entrada;
							System.out.println("Total da venda *************************"+total);
							System.out.println("Valor entrada no caixa *****************"+entrada);
							System.out.println("Valora do troco ************************"+decimal.doubleMoeda(troco));
							System.out.println("************FIM DA VENDA****************");
							lblTotal.setText(CampoMonetario.arredondaDecimal(total));
							if (entrada < total) {
								lblTroco.setText("Receber: R$ "+decimal.doubleMoeda(troco));
							}

							else {
								lblTroco.setText("Devolver R$ "+decimal.doubleMoeda(entrada - total));
							}

						} else {
							exibirMensagem("Os valores de entrada devem ser maiores que 0!");
						}

					}
				});

				/*
				 * ------------------Fim eventos ENTER em
				 * textEntrada---------------------
				 */

		/*
		 * ---------------------------------Inicio eventos de botao-------------------------------------
		 */
		
		this.btnPesquisar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// The message is shown before the query runs.
				exibirMensagem(shell, "Carregando....!!");

				try {
					// If either date fails to parse, vendasPeriodo keeps its previous list and the
					// table is reloaded with it.
					Date dat1 = sdf.parse(textDataInicial.getText());
					Date dat2 = sdf.parse(textDataFinal.getText());
					vendasPeriodo = new VendaDao().getListaPeriodo(dat1, dat2);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

				String relatorio = "";
				for (Venda v : vendasPeriodo) {
					System.out.println(v.getDataVenda());
					relatorio += v.getId() + " " + v.getDataVenda() + "\n";
				}

				// An empty result empties the table too, so a row always matches the range searched.
				carregaTabelaVenda(vendasPeriodo);
				

			}
		});
		
		

		

	}
	
	/**
	 * Only an entry loaded from the database (id above -1) is written; for a sale without one,
	 * only a message is shown. On bad input, fields that geraBean set before the parse stay
	 * changed in memory, but nothing is saved.
	 */
	private void alterarLancamento() {
		if (livroCaixa.getId()>-1) {
			try {
				geraBean();
			} catch (NumberFormatException e) {
				exibirMensagem(shell, "Insira valores válidos");
				return;
			}
			new LivroCaixaDao().alterar(livroCaixa);
			exibirMensagem(shell, "Alterando Lançamento!");
		}else{
			exibirMensagem(shell, "Deseja realizar esse lançamento?");
		}
	}


/**
 * The document text fills both docCupom and texto; the name is copied only when typed, so clearing
 * that field keeps the old name.
 */
private void geraBean() {
	if (livroCaixa.getId()>-1) {
		livroCaixa.setDocCupom(textDocCupom.getText());
		if (!textNomeCupom.getText().isEmpty()) {
			livroCaixa.setNomeCupom(textNomeCupom.getText());
		}
		if (!textDocCupom.getText().isEmpty()) {
			livroCaixa.setTexto(textDocCupom.getText());
		}
		// The field holds a plain number, as loaded ("30.0"), or money text, as typed ("1.234,50").
		// Empty or non-numeric text throws NumberFormatException, which alterarLancamento reports.
		String texto = this.textEntrada.getText();
		livroCaixa.setEntrada(texto.contains(",") ? CampoMonetario.converteTextMonetario(texto).doubleValue()
				: Double.valueOf(texto));
		// The stored troco is entrada minus total: with entrada 60 and total 50, 10 is stored.
		livroCaixa.setTroco(livroCaixa.getEntrada()-this.total);
		livroCaixa.setTotal(total);
	
	}

	
	
}

	/**
	 * Fills the receipt fields from livroCaixa; docCupom must not be null. Replacing total with
	 * the stored total means Enter and Salvar work from what was recorded, not from the current
	 * item sum.
	 */
	private void carregaDadosRecebimento() {
	if (livroCaixa.getEntrada()>-1) {
		// Written with the decimal comma, since Enter and Salvar read dots as thousands separators.
		textEntrada.setText(String.valueOf(livroCaixa.getEntrada()).replace(".", ","));
	}
	if (livroCaixa.getTotal()>-1) {
		textTotal.setText(String.valueOf(livroCaixa.getTotal()));
	}
	if (livroCaixa.getNomeCupom() != null) {
		textNomeCupom.setText(livroCaixa.getNomeCupom());
	}
	
	if (!livroCaixa.getDocCupom().isEmpty()) {
		textDocCupom.setText(livroCaixa.getDocCupom());
	}
	// Shows the stored troco as a raw number, for example "10.0" for entrada 60 and total 50.
	lblTroco.setText(String.valueOf(livroCaixa.getTroco()));
	total = livroCaixa.getTotal();
	if (livroCaixa.getTotal()>-1) {
		textIdLivro.setText(String.valueOf(livroCaixa.getId()));
	}
}


	/**
	 * Needs a selected sale, so that vendaRecuperada and itens are set, and an integer in
	 * textQuantidade; other text throws NumberFormatException here. Price 20.0 with quantity 500
	 * in KG gives 20.0 * 500 / 1000 = 10.0.
	 */
	private void geraBeanItem() {
		lblProdutoSelecionado.setText(novoProduto.getNome());
		ItemVenda itemVenda = new ItemVenda();
	
		itemVenda.setProduto(novoProduto);
		itemVenda.setVenda(vendaRecuperada);
		itemVenda.setQuantidade(Integer.valueOf(textQuantidade.getText()));
		itemVenda.setStatus("VENDIDO");
		itens.add(itemVenda);
		// The product's price times the quantity; KG counts grams, as on every sale.
		itemVenda.setPrecoUnitario(novoProduto.getPreco());
		itemVenda.setValorTotal(itemVenda.getPrecoUnitario() * itemVenda.getQuantidade());
		if (novoProduto.getUnidade().contains("KG")) {
			itemVenda.setValorTotal(itemVenda.getValorTotal() / 1000);
		}
		new ItemVendaDao().cadastrar(itemVenda);
		System.out.println("Cadastrado!");
		// Reloading gives the table the stored rows with their ids, which the Delete handler
		// needs.
		itens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
		carregaTabelaItens(itens);
	}
	
	public static void main(String[] args) {
		new PesquisaVendaAction();
	}
	
	/**
	 * The plus key adds a product to the selected sale after confirmation, always with quantity 1,
	 * which for a KG product means one gram.
	 */
	private void btnMais(KeyEvent e) {
		if (new Tecla().mais(e)) {
			
			Confirmacao conf = new Confirmacao();
			boolean confExcluir = conf.getConfirmacao(shell,"Deseja adicionar itens a esta venda?");
			if (confExcluir) {
				// SE houver pelo menos uma venda selecionada
				if (vendaRecuperada != null && vendaRecuperada.getId()>-1) {
					novoProduto = new PesquisaProdutoAction().getProduto();
					
					// Only a product with an id above -1 counts as chosen; otherwise nothing is
					// added.
					if (novoProduto.getId()>-1) {
						textQuantidade.setText("1");
						textQuantidade.setFocus();
						textQuantidade.selectAll();
						geraBeanItem();
					}
				}else {
					exibirMensagem(shell, "Por favor selecione uma venda para poder realizar alterações.");
				}
			}
		}
		
	}

}
