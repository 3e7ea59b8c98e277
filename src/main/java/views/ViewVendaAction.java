/*
 * Adds sales behaviour to the window built by ViewVenda. The constructor attaches all listeners,
 * puts a prompt in the product combo, fills the customer and payment combos from the DAOs and
 * finally passes the shell to Interface.manterJanelaShell. A product search through Enter or the
 * product-row button appends its ItemVenda to itens and redraws the table. Add applies the typed
 * quantity, and CUPOM builds one Venda and links every listed item to it. Private fields itens,
 * clienteRecuperado and venda hide the protected ones of ViewVenda, so every handler here reads
 * and writes the subclass copies. Totals are always recomputed from the whole list.
 */
package views;

import beans.Cliente;
import beans.FormaPagamento;
import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import dao.ClienteDao;
import dao.FormaPagtoDao;
import dao.ItemVendaDao;
import dao.VendaDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.Caracteres;
import uteis.Confirmacao;
import uteis.Interface;
import uteis.Tecla;

public class ViewVendaAction extends ViewVenda {

	/**
	 * Running sum shared with calculaPreco(List), which resets it to zero before each pass.
	 */
	private double total = 0;
	private List<ItemVenda> itens = new ArrayList<>();
	private Cliente clienteRecuperado = new Cliente();
	private FormaPagamento formaPagamento = new FormaPagamento();
	private Venda venda = new Venda();
	private ItemVenda item = new ItemVenda();

	/**
	 * Listeners are attached before the combos are filled, and criarJanela runs last, once every
	 * widget is wired and loaded.
	 */
	public ViewVendaAction() {
		eventoBotao();
		setaFocus();
		carregaComboCli();
		carregaComboFormaPagmento();
		criarJanela();

	}

	private void setaFocus() {
		comboProd.setFocus();
		comboProd.select(0);
		comboProd.setText("DIGITE NOME + ENTER ");
		comboProd.setToolTipText(comboProd.getText());
	}

	public void criarJanela() {
		Interface.manterJanelaShell(shell);
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		new ViewVendaAction();

	}

	/**
	 * Rebuilds the table from scratch on each call, so the rows always mirror the list; cell
	 * indexes follow the column order set in ViewVenda.
	 */
	private void carregaTabela(List<ItemVenda> itens) {
		table.removeAll();

		for (ItemVenda i : itens) {
			TableItem it = new TableItem(table, 0);
			it.setText(0, i.getProduto().getNome());
			it.setText(2, String.valueOf(calculaPreco(i)));
			it.setText(1, String.valueOf(i.getQuantidade()));
			it.setText(3, i.getProduto().getUnidade());
		}
		lblTotal.setText(String.valueOf(calculaPreco(itens)));
	}

	/**
	 * A unit containing "KG" divides the quantity by 1000: price 20.0 with quantity 500 adds 10.0,
	 * and price 2.5 with quantity 4 under "UN" also adds 10.0. A unit with neither text adds
	 * nothing. For an empty list, 0 is returned and neither label is touched, because the labels
	 * are only written inside the loop.
	 */
	private double calculaPreco(List<ItemVenda> itens) {
		total = 0;
		for (ItemVenda it : itens) {
			if (it.getProduto().getUnidade().contains("KG")) {
				total += it.getProduto().getPreco() * it.getQuantidade() / 1000.0;
			}
			if (it.getProduto().getUnidade().contains("UN")) {
				total += it.getProduto().getPreco() * it.getQuantidade();
			}
			lblTotal.setText(String.valueOf(total));
			// Troco is entrada minus total. For example, total 10.0 and entrada 50 show 40.0.
			lblTroco.setText(String.valueOf(verificaEntrada() - total));
			System.out.println("Preço passsando lista "  + total);
		}
		return total;

	}

	/**
	 * An empty field is written back as "0", so the field is never left blank after a call.
	 */
	private double verificaEntrada() {
		double entrada = 0;
		if (textEntrada.getText().isEmpty()) {
			textEntrada.setText("0");
		}
		// non-numeric text (such as the initial "R$") counts as no entrada
		try {
			entrada = Double.valueOf(textEntrada.getText());
		} catch (NumberFormatException e) {
			entrada = 0;
		}
		return entrada;

	}

	/**
	 * Applies the same KG/UN rule as the list version to a single line, without touching the
	 * shared total or the labels.
	 */
	private double calculaPreco(ItemVenda it) {
		double subtotal = 0;
		if (it.getProduto().getUnidade().contains("KG")) {
			subtotal += it.getProduto().getPreco() * it.getQuantidade() / 1000.0;
		}
		if (it.getProduto().getUnidade().contains("UN")) {
			subtotal += it.getProduto().getPreco() * it.getQuantidade();
		}
		System.out.println("Preço passsando objeto "  + subtotal);
		return subtotal;

	}

	/**
	 * Searches with the typed text; when no customer with a name comes back, a message is shown
	 * and customer id 1 from ClienteDao is used instead.
	 */
	private void retornaCliente() {
		clienteRecuperado = new PesquisaClienteAction(comboCli.getText()).getCliente();
		if (clienteRecuperado.getNome() != null) {
			carregarDadosCliente();
		} else {
			exibirMensagem("Nenhum cliente foi selecionado!");
			clienteRecuperado = new ClienteDao().getClienteId(1);
			carregarDadosCliente();

		}
	}

	public void exibirMensagem(String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}

	/**
	 * The search result replaces item; any exception while loading it, including a
	 * NullPointerException from a missing item or product, ends as the "no product" message.
	 */
	public void retornaProdutoItemVenda() {

		item = new PesquisaProdutoAction(comboProd.getText()).itemVenda;
		try {
			carregarDadosProduto(item);
		} catch (Exception e) {
			exibirMensagem("Nenhum produto foi selecionado!");
		}

	}

	/**
	 * The item enters itens as soon as it is found, before Add is pressed.
	 */
	private void carregarDadosProduto(ItemVenda item) {
		exibirMensagem(item.getProduto().getNome());
		produtoRecuperado = item.getProduto();
		comboProd.setText(produtoRecuperado.getNome());
		textQtde.setText(String.valueOf(item.getQuantidade()));
		itens.add(item);
		carregaTabela(itens);

	}

	/**
	 * A customer without a name leaves the combo text unchanged.
	 */
	private void carregarDadosCliente() {

		if (clienteRecuperado.getNome() != null) {
			comboCli.setText(clienteRecuperado.getNome());
		}

	}

	public void eventoBotao() {
		
		// Leaving the entrada field recomputes total and troco with the new amount.
		textEntrada.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				calculaPreco(itens);
				
			}
		});
		
		comboFormaPgto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The combo index is passed to FormaPagtoDao.getIndex; carregaComboFormaPagmento
				// adds descriptions in the DAO list order so that index and entry correspond.
				formaPagamento = new FormaPagtoDao().getIndex(comboFormaPgto.getSelectionIndex());
				System.out.println(formaPagamento.getDescricao() + " - " + comboFormaPgto.getSelectionIndex());
			}
		});

		comboCli.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Reacts only to Enter, and rejects any text containing digits before searching.
				if (new Tecla().Enter(e)) {
					if (new Caracteres().contemNumeros(comboCli.getText())) {
						exibirMensagem("Esse campo é somente para caracteres");
					} else {
						retornaCliente();

					}

				}
			}
		});

		comboProd.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (new Tecla().Enter(e)) {
					retornaProdutoItemVenda();
				}
			}
		});

		btnPessquisarCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retornaCliente();
			}
		});

		textQtde.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				textQtde.getText().equals(null);
			}
		});

		btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// An id of -1 or below is treated as no product chosen. The typed quantity
				// replaces the one from the search.
				if (item.getId() > -1) {
					if (textQtde.getText().matches("[0-9]+")) {
						// Only an all-digit quantity replaces the current one; any other text
						// leaves it unchanged.
						item.setQuantidade(Integer.valueOf(textQtde.getText()));
					}
					// Builds a provisional Venda with id 111 and forma de pagamento id 1; CUPOM
					// replaces it through geraBeanVenda.
					venda = new Venda();
					venda.setId(111);
					venda.setCliente(clienteRecuperado);
					venda.setDataVenda(new Date());
					venda.setFormaPgto(new FormaPagtoDao().getFormaPgtoId(1));
					item.setVenda(venda);
					// The search already listed the item, so Add lists it only once.
					if (!itens.contains(item)) {
						itens.add(item);
					}
					carregaTabela(itens);
				} else {
					btnDevolveUmItem.setFocus();
					exibirMensagem("Selecione um produto");
				}
			}
		});

		btnCancelar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// Yes closes the window; No clears the sale and resets the displayed number to
				// "001".
				new Confirmacao();
				if (Confirmacao.getConfirmacao(shell, "Deseja realmente cancelar e sair?")) {
					shell.close();
				} else {
					limpaCampos();
					lblNVenda.setText("001");
				}
			}

		});

		btnNova.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				limpaCampos();
				// The new sale number shown comes from ItemVendaDao.pegaProximo, after all fields
				// are cleared.
				lblNVenda.setText(String.valueOf(new ItemVendaDao().pegaProximo()));
			}

		});

		btnDevolveUmItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				retornaProdutoItemVenda();
			}
		});

		btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!itens.isEmpty()) {
					// One Venda for all the items, whose id comes from VendaDao.pegaProximo.
					geraBeanVenda();
					for (ItemVenda item : itens) {

						item.setVenda(venda);
						System.out.println(item.getProduto().getNome());
						
						if(item.getVenda().getCliente()!= null) {
							System.out.println(item.getVenda().getCliente().getNome());
						}

						if (clienteRecuperado == null) {
							new Confirmacao();
							if (Confirmacao.getConfirmacao(shell, "Denifinir um cliente?")) {
								comboCli.setFocus();
							} else {
								clienteRecuperado = new ClienteDao().getClienteId(1);
								carregarDadosCliente();
							}

						}
						
						// If the user chose to set a customer above, clienteRecuperado is still
						// null here, so this check assigns customer id 1 either way.
						if (clienteRecuperado == null) {

							clienteRecuperado = new ClienteDao().getClienteId(1);
							carregarDadosCliente();

						}

						// Yes reloads the combo entries and moves focus there; No uses forma de
						// pagamento id 1.
						if (formaPagamento == null) {
							new Confirmacao();
							if (Confirmacao.getConfirmacao(shell, "Denifinir forma de pagamento?")) {
								carregaComboFormaPagmento();
								comboFormaPgto.setFocus();
								}else {
									formaPagamento = new FormaPagtoDao().getFormaPgtoId(1);
							}
						}
						System.out.println(formaPagamento.getDescricao() + " ---> " + formaPagamento.getId());
					}
				} else {
					exibirMensagem("Nenhum item foi adicionado à venda!");
				}
			}
		});
	}

	/**
	 * Comanda is fixed at 10 and entrada comes from verificaEntrada, so a non-numeric field is
	 * stored as 0. The customer is replaced by id 1 only when its id is below -1.
	 */
	private void geraBeanVenda() {
		venda = new Venda();
		venda.setId(new VendaDao().pegaProximo());
		venda.setComanda(10);
		venda.setDataVenda(new Date());
		venda.setEntrada(verificaEntrada());
		venda.setFormaPgto(formaPagamento);
		
		if (clienteRecuperado.getId() < -1) {
			clienteRecuperado = new ClienteDao().getClienteId(1);
		}
		venda.setCliente(clienteRecuperado);
	}

	/**
	 * Also moves focus to the customer search button, so the next sale starts from the customer.
	 */
	private void limpaCampos() {
		produtoRecuperado = new Produto();
		clienteRecuperado = new Cliente();
		textQtde.setText("");
		comboCli.setText("");
		comboProd.setText("");
		// A new list replaces the old one, so the previous items are not modified. The item, the
		// total and the troco start again; entrada and forma de pagamento are not reset here.
		itens = new ArrayList<>();
		item = new ItemVenda();
		total = 0;
		lblTotal.setText("0");
		lblTroco.setText("0");
		btnPessquisarCliente.setFocus();
		table.removeAll();
		table.clearAll();
	}

	/**
	 * Customer id 1 becomes both the only combo entry and the current customer, so a sale always
	 * starts with a customer set.
	 */
	private void carregaComboCli() {
		clienteRecuperado = new ClienteDao().getClienteId(1);
		comboCli.add(clienteRecuperado.getNome());
		comboCli.select(0);
	}

	/**
	 * Forma de pagamento id 1 is preset and the first entry selected before the user chooses.
	 */
	private void carregaComboFormaPagmento() {
		List<FormaPagamento> listFormaPagementos = new FormaPagtoDao().getLista();
		for (FormaPagamento f : listFormaPagementos) {
			comboFormaPgto.add(f.getDescricao());
		}

		formaPagamento = new FormaPagtoDao().getFormaPgtoId(1);
		comboFormaPgto.select(0);
		System.out.println(formaPagamento.getDescricao());
	}

}
