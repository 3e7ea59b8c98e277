/*
 * Drives a point-of-sale window whose widgets come from the superclass: construction wires
 * listeners, resets the form, fills the client, product and payment combos from the DAOs and reads
 * the next sale number. Products are picked by barcode, search dialog, combo or product table, and
 * adiciona stores or reloads the sale through geraBeanVenda before adicionaItemLista puts an item
 * in the in-memory cart and recomputes total and troco. The handlers share mutable state: total,
 * soma and entrada, the flag existe, and the two sale beans novaVenda and vendaRecuperada.
 * Finalising or sending to the till writes stock and items through subtraiEstoque, then saves the
 * status and a cash-book entry. Cancelling gives back the stock of stored items.
 */
package views;

import beans.Cliente;
import beans.ContasReceber;
import beans.FormaPagamento;
import beans.ItemVenda;
import beans.LivroCaixa;
import beans.Produto;
import beans.Usuario;
import beans.Venda;

import dao.ClienteDao;
import dao.FormaPagtoDao;
import dao.ItemVendaDao;
import dao.ProdutoDao;
import dao.VendaDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.CampoMonetario;
import uteis.Confirmacao;
import uteis.Formatar;
import uteis.Interface;
import uteis.Tecla;

public class VendasNewAction1 extends VendasNew {

	/**
	 * Loaded in carregaCombos and replaced by a name search on each edit of the client combo; a
	 * combo selection is resolved through ClienteDao.getIndex, not through this list.
	 */
	private List<Cliente> clientes;
	/**
	 * Items read back for a stored sale or built by geraBeanItem; kept apart from the cart in
	 * listItensCarrinho.
	 */
	private List<ItemVenda> listaItens;
	/**
	 * The current product search result shown in tableProduto; selecionaProdutoTable narrows it to
	 * the chosen product.
	 */
	private List<Produto> produtos = new ArrayList<Produto>();
	private List<Produto> produtosList = new ArrayList<Produto>();
	private List<FormaPagamento> formasPgtosList = new ArrayList<FormaPagamento>();

	/**
	 * Static, so every window of this class shares it; it is the selected product that
	 * adicionaItemLista adds to the cart.
	 */
	private static Produto produto;
	/**
	 * The sale being built. geraBeanVenda replaces it with the stored copy, so later id checks on
	 * it see the database id.
	 */
	private Venda novaVenda;
	/**
	 * The sale as read back by id in geraBeanVenda or pesquisaVendaById; its id decides which sale
	 * finalizaVenda saves.
	 */
	private Venda vendaRecuperada;
	private ItemVenda item;
	
	private Formatar decimal = new Formatar();

	private FormaPagamento formaPgto = new FormaPagamento();
	private Cliente cliente;
	
	/**
	 * The cart. An item counts as stored once its id is 0 or more, as set by subtraiEstoque; the
	 * cancel, delete and stock loops all branch on that.
	 */
	private List<ItemVenda> listItensCarrinho = new ArrayList<>();

	/**
	 * Sale number shown in the title and id field. It starts at VendaDao.pegaProximo and becomes
	 * -1 when storing the sale fails.
	 */
	private int id = 0;
	/**
	 * For products whose unit contains KG this is read as grams against a price per kilo, which is
	 * why item values are divided by 1000.
	 */
	private int quantidade = 1;

	/**
	 * Running sum of the values added to the cart; total is copied from it after each addition,
	 * while imprimir recomputes total from the listed items.
	 */
	private double soma = 0;
	private double troco = 0;
	private double entrada = 0;
	private double total = 0;
	
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat sdfUs = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * True once the sale has been found stored under id; it chooses between inserting and updating
	 * and which sale the cash book points at.
	 */
	private boolean existe = false;
	
	
	/**
	 * Listeners are attached first. limpaCampos runs before carregaCombos, so the "DINHEIRO"
	 * payment form set there replaces the id 1 default.
	 */
	public VendasNewAction1(){
		eventoBotao();
		setaBarcode();
		limpaCampos();
		carregaCombos();
		id = new VendaDao().pegaProximo();
		criarJanela();
	}
	
	/**
	 * The user is used only to print its login; the setup steps are the same as in the no-argument
	 * constructor.
	 */
	public VendasNewAction1(Usuario usuario) {
		System.out.println(usuario.getLogin());
		eventoBotao();
		setaBarcode();
		limpaCampos();
		carregaCombos();
		id = new VendaDao().pegaProximo();
		criarJanela();
	}
	
	/**
	 * Hands the shell to the Interface helpers; both constructors call it last, after the form has
	 * been filled.
	 */
	public void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
	
	public void setaBarcode(){
		textBarcode.setFocus();
		textBarcode.selectAll();
	}

	public void eventoBotao(){
		// The title and id field are rewritten each time the window is activated, for example when
		// a search dialog closes.
		shell.addShellListener(new ShellAdapter() {
			@Override
			public void shellActivated(ShellEvent evento) {
				alteraMensagemShell(id);
			}
		});
		
		textIdVenda.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				// An empty or non-numeric id is searched as 0, which asks for a valid id.
				if (new Tecla().Enter(evento)) {
					// isInteger accepts the empty string, since [0-9]* matches zero digits, so the
					// isEmpty test is what keeps Integer.valueOf from being given an empty string.
					pesquisaVendaById(isInteger(textIdVenda.getText()) && !textIdVenda.getText().isEmpty()
							? Integer.valueOf(textIdVenda.getText()) : 0);
				}
			}
		});
		
		comboFormaPgto.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				comboFormaPgto.getSelectionIndex();
			}
		});
		
		// The plus key opens the product search, as the search button does. A second key listener
		// on this table, for DEL, also runs on every key press.
		tableVenda.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent e) {
				System.out.println(e.keyCode);
				if (new Tecla().mais(e)) {
					// A product with a null name means nothing was picked, so focus goes back to
					// the barcode field.
					produto = new PesquisaProdutoAction().getProduto();
					if (produto.getNome() != null) {
						getProdutosListNome(produto.getNome());
						textQtde.setText("1");
						textQtde.selectAll();
						textQtde.setFocus();
					} else {
						textBarcode.setFocus();
					}				
				}
			}
		});

		btnPesquisarProduto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				produto = new PesquisaProdutoAction().getProduto();
				if (produto.getNome() != null) {
					getProdutosListNome(produto.getNome());
					textQtde.setText("1");
					textQtde.selectAll();
					textQtde.setFocus();
				} else {
					textBarcode.setFocus();
				}				
			}
		});
		
		btnPesquisarCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// If no client is chosen, the code falls back to client 1, the default client that
				// carregaCombos loads first.
				cliente = new PesquisaClienteAction().getCliente();
				if (cliente.getNome() != null) {
					pesquisaClienteById(cliente.getId());
				} else {
					pesquisaClienteById(1);
				}
			}

		});
		
		btnNovaVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The fresh window is built before this shell closes.
				new VendasNewAction1();
				shell.close();
			}
		});
		
		textIdCliente.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if (new Tecla().Enter(evento)) {
					// Integer.valueOf throws NumberFormatException on an empty or non-numeric
					// client id.
					pesquisaClienteById(Integer.valueOf(textIdCliente.getText()));
				}
			}
		});

		comboCliente.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent evento) {
				getClientesListNome();
			}
		});

		// Both selection listeners on comboCliente run on each selection. pesquisaClienteByIndex
		// already saves the client on a stored sale, and the second listener saves it again.
		comboCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				int indice = comboCliente.getSelectionIndex();
				if(indice > -1) {
					pesquisaClienteByIndex(indice);
				}
			}
		});
		
		comboCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				int indice = comboCliente.getSelectionIndex();
				if(indice > -1 && novaVenda.getId() > 0 ) {
					atualizaClienteBeanVenda();
				}
			}
		});
		
		 
		textBarcode.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if (new Tecla().Enter(evento)) {
					pesquisaProdutoBarcode(textBarcode.getText());
				}
			}
		});


		// The combo position is used as a DAO index, so this relies on the combo order that
		// carregaCombos built.
		comboProduto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				getProdutoByIndex();
			}
		});
		
		// Leaving the quantity field copies its text into quantidade.
		textQtde.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evento) {
				setQuantidade();
			}

		});

		textQtde.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if (new Tecla().Enter(evento)) {
					adiciona();
				}
			}
		});
		
		// Each edit of the product combo reruns the name search and refills tableProduto.
		comboProduto.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent evento) {
				getProdutosListNome(comboProduto.getText());
			}
		});
		
		tableProduto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				selecionaProdutoTable();
			}
		});
		
		// The chosen payment is saved on a stored sale, then the entrada field is set for that
		// payment's description.
		comboFormaPgto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				getFormaPgtoIndex();
				atualizaTextPagamento();
				
			}
		});
		
		btnAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				adiciona();
			}
		});
		
		tableVenda.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyPressed(KeyEvent evento) {
				if (evento.keyCode == SWT.DEL) {				
					deletarItem();
				}
			}
		});
		
		btnRecebimento.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				// RecebimentoAction opens only when vendaRecuperada holds an id above -1.
				if(vendaRecuperada.getId() > -1) {
				new RecebimentoAction(vendaRecuperada.getId());
				} 
			}
		});

		btnRecebimento.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if (evento.keyCode == SWT.F12 && vendaRecuperada.getId() > -1 ) {
					new RecebimentoAction(vendaRecuperada.getId());
				}	
			}	
			
			 
		});
		
		btnAlterarVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				new PesquisaVendaAction();			
			}
		});
		
		
		// After confirmation the whole JVM exits, not just this window.
		btnSair.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				if (Confirmacao.getConfirmacao(shell, "Deseja sair?")) {
					System.exit(0);
				}
			}

		});
		
		
		// Only the cart items that subtraiEstoque stored (those with an id) had their stock taken,
		// so only they get it back and are marked CANCELADO. The form is cleared afterwards.
		btnCancelar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {

				// The reference is kept because limpaCampos below replaces novaVenda with a blank
				// Venda, and the status must go on the sale being cancelled.
				Venda venda = novaVenda;
				for (ItemVenda element : listItensCarrinho) {
					if (element.getId() < 0) {
						continue;
					}
					Produto p = new ProdutoDao().getProdutoId(element.getProduto().getId());
					p.setEstoque(p.getEstoque() + element.getQuantidade());
					new ProdutoDao().alterar(p);
					System.out.println("Estoque atualizado " + p.getEstoque());
				element.setStatus("CANCELADO");
				lblStatus.setText(element.getStatus());
				new ItemVendaDao().alterar(element);
				System.out.println("Item cancelado para a venda n. " + id);
				}
				
				limpaCampos();
				// A sale with an id above -1 is marked CANCELADA and saved, and the cart, soma and
				// existe are reset here because limpaCampos leaves them alone.
				if (venda.getId() > -1) {
	
				lblStatus.setText("CANCELADA");
				venda.setStatus(lblStatus.getText());
				new VendaDao().alterar(venda);
				listItensCarrinho.clear();
				soma = 0;
				existe = false;

				} else {
					lblStatus.setText("FINALIZADA");
					exibirMensagem("Venda finalizada com sucesso!");
					
					LivroCaixa lcx = new LivroCaixa();
					lcx.setEntrada(entrada);
					lcx.setVenda(novaVenda);
					lcx.setDocCupom(textDocCupom.getText());
					lcx.setNomeCupom(textNomeCupom.getText());
					lcx.setTroco(entrada-total);
					lcx.setDataLancamento(new Date());
	
				}
			}
		});
		
		textEntrada.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if (new Tecla().Enter(evento)) {
					
					if (!textEntrada.getText().isEmpty()) {
						
						// The typed amount is converted, troco is recomputed and the field is
						// adapted to the payment form. A client with an id above 1 fills the
						// coupon fields; the default client 1 leaves them blank for typing.
						alteraCamposEntrada();
						atualizaTextPagamento();
						if (cliente.getId() > 1) {
							
							textDocCupom.setText(cliente.getDocumento());
							textNomeCupom.setText(cliente.getNome());
						} else {
							
							textDocCupom.setText("");
							textDocCupom.selectAll();
							textDocCupom.setFocus();
						}
						
					}
					
				} else {
					System.out.println("Insira valores válidos");
				}
			}
		});
		
		textEntrada.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evento) {
				// Does the same as pressing Enter, but on focus loss; an empty field only prints a
				// message.
				if (!textEntrada.getText().isEmpty()) {
					
					alteraCamposEntrada();
					atualizaTextPagamento();
					if (cliente.getId() > 1) {
						
						textDocCupom.setText(cliente.getDocumento());
						textNomeCupom.setText(cliente.getNome());
						atualizaTextPagamento();
					} else {
					
						textNomeCupom.setText("");
						textDocCupom.setText("");
						textDocCupom.setFocus();
						textDocCupom.selectAll();
					}
					
				} else {
					System.out.println("Insira valores válidos");
				}	
			}
		});
		
		textComanda.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evento) {
				// Leaving a non-empty comanda field saves it, together with entrada, on a stored
				// sale.
				if (!textComanda.getText().isEmpty()) {
					alteraValorEntrada();
				} else {
					exibirMensagem("Insira valores válidos");
				}		
			}
		});

		btnFinalizar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				
				// The window is closed and replaced whatever finalizaVenda decided, so its
				// messages are the only feedback the user gets.
				finalizaVenda("FINALIZADA", "VENDA FINALIZADA!");
				shell.close();
				new VendasNewAction1();
				
				}
		});
		
		btnEnviarAoCaixa.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				
				// Runs the same path as finalising, with status EM ABERTO, and keeps this window
				// open.
				finalizaVenda("EM ABERTO", "NO CAIXA");
				
			}
		});



	}

	/**
	 * Stores valor as entrada and refreshes the total, payment combo and troco labels. Adding and
	 * deleting items call it with the current entrada, so the labels follow the new total.
	 */
	private void calculaTroco(double valor) {
		if (valor > -1) {

			entrada = valor;
			// A positive troco means the customer still owes. Zero or negative means change to
			// hand back: total 50.00 with entrada 60.00 gives troco -10.00, shown as "Devolver
			// R$ 10,00". Zero passes the check above; only negative values are rejected.
			troco = (total - entrada);

			System.out.println("Total da venda *************************" + total);
			System.out.println("Valor entrada no caixa *****************" + entrada);
			System.out.println("Valora do troco ************************" + decimal.doubleMoeda(troco));
			System.out.println("************FIM DA VENDA****************");
			lblTotal.setText(CampoMonetario.arredondaDecimal(total));
			
			comboFormaPgto.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
			comboFormaPgto.setText(formaPgto.getDescricao());

			// While entrada is below total, the label shows the positive troco still to receive;
			// otherwise it shows the change, entrada minus total.
			if (entrada < total) {

				lblTroco.setText("Receber: R$ " + decimal.doubleMoeda(troco));
			} else {

				lblTroco.setText("Devolver R$ " + decimal.doubleMoeda(entrada - total));

			}

		} else {
			
			exibirMensagem("Os valores de entrada devem ser maiores que 0!");
		}
	}

	public static void main(String[] args) {
		new VendasNewAction1();
	}

	/**
	 * Builds one item per entry of produtosList at the current quantity and lists the result in
	 * tableVenda.
	 */
	public void carregaListaItens() {

		listaItens = new ArrayList<ItemVenda>();

		geraBeanItem(produtosList);
		tableVenda.removeAll();
		imprimirTable(listaItens);

	}

	/**
	 * Rebuilds tableVenda and total from the given items. Columns 3 and 4 hold unit price and line
	 * value, formatted as money.
	 */
	private void imprimir(List<ItemVenda> itens) {

		tableVenda.removeAll();
		total = 0;

		for (ItemVenda i : itens) {

			// cliente is reloaded for every item's sale, so after the loop it holds the client of
			// the last item.
			cliente = new ClienteDao().getClienteId(i.getVenda().getCliente().getId());

			TableItem it = new TableItem(tableVenda, SWT.NONE);
			it.setText(0, i.getProduto().getNome());
			it.setText(1, String.valueOf(i.getQuantidade()));
			it.setText(2, i.getProduto().getUnidade());
			it.setText(3, decimal.doubleMoeda(i.getPrecoUnitario()));
			it.setText(4, decimal.doubleMoeda(i.getValorTotal()));

			total = total + i.getValorTotal();

		}

		// The total is written with String.valueOf, not the money formatter used for the rows.
		lblTotal.setText(String.valueOf(total));

	}

	public void geraBeanItem(List<Produto> listProdutos) {

		
		for (int i = 0; i < listProdutos.size(); i++) {

			
			item = new ItemVenda();

			item.setVenda(novaVenda);
			item.setProduto(listProdutos.get(i));
			
			item.setPrecoUnitario(listProdutos.get(i).getPreco());
			item.setQuantidade(quantidade);
			
			// A unit containing UN is priced per piece. A unit containing KG is priced per kilo
			// with the quantity in grams: 20.00 × 500 / 1000 = 10.00. A unit containing neither
			// leaves the item's value as ItemVenda holds it.
			if (item.getProduto().getUnidade().contains("UN")) {
				item.setValorTotal(item.getPrecoUnitario() * item.getQuantidade());

			}
			if (item.getProduto().getUnidade().contains("KG")) {
				item.setValorTotal((item.getPrecoUnitario() * item.getQuantidade()) / 1000);
			}

			soma = soma + verificaUnidade(item.getProduto(), quantidade);
			total = soma;
			item.setValorTotal(item.getValorTotal());
			listaItens.add(item);

		}

	}
	
	/**
	 * Returns price times quantity without looking at the unit.
	 */
	private double verificaUnidade(Produto produtoVerificado, int quantidadeVerificada) {

		return produtoVerificado.getPreco() * quantidadeVerificada;

	}
	
	/**
	 * The index is the combo position passed to ClienteDao.getIndex, so the combo must list
	 * clients in the DAO's order. Only a stored sale, with an id above 0, gets the client saved on
	 * it.
	 */
	private void pesquisaClienteByIndex(int index) {

		if (index > -1) {
			
			cliente = new ClienteDao().getIndex(index);
			comboCliente.setText(cliente.getNome());
			textIdCliente.setText(String.valueOf(cliente.getId()));
			shell.setText("Vendas - Comercio Exemplo S.A. Venda nº " + id + " Cliente " + cliente.getNome());
			
			if (novaVenda.getId() > 0) {
				atualizaClienteBeanVenda();
			}
			
			
		} else {
			exibirMensagem("\"Cliente não encontrado!\"");
			textIdCliente.setFocus();
			textIdCliente.selectAll();
		}
		
	}

	/**
	 * Fills novaVenda with client, date, status EM ABERTO and payment form, stores it once, reads
	 * it back by id, sets entrada and comanda on that copy and makes it the current sale.
	 */
	private void geraBeanVenda() {
		
		novaVenda.setCliente(cliente);
		novaVenda.setDataVenda(new Date());
		novaVenda.setStatus("EM ABERTO");
		// A payment form with a negative id falls back to id 1. getFormaPgtoIndex then takes the
		// combo selection instead, or id 1 again when nothing is selected.
		if (formaPgto.getId() < 0) {
			formaPgto = new FormaPagtoDao().getFormaPgtoId(1);
		} 
		getFormaPgtoIndex();
		novaVenda.setFormaPgto(formaPgto);

		if (existe == false) {

			// existe stays false until a stored sale with this id is found below, so only the
			// first call per sale inserts; later calls from adiciona skip cadastrar. The id the
			// database gave the sale is what the lookup below needs; a sale that was not stored
			// gets id -1, so no item is added to it.
			if (new VendaDao().cadastrar(novaVenda)) {
				// After the insert, pegaProximo is taken to be one past the new sale's id: a
				// result of 42 gives id 41.
				id = new VendaDao().pegaProximo() - 1;
			} else {
				exibirMensagem("Não foi possível salvar a venda!");
				id = -1;
			}

		}

		// When the sale is found, existe is set and the stored copy is reloaded. A payment form
		// with an id above 0 is written onto that copy and saved.
		if (new VendaDao().getExisteVenda(id) == true) {

			existe = true;
			vendaRecuperada = new VendaDao().getVendaId(id);
			
			if (formaPgto.getId() > 0) {
				
				vendaRecuperada.setFormaPgto(formaPgto);
				new VendaDao().alterar(vendaRecuperada);
			}
		}

		vendaRecuperada.setEntrada(entrada);
		// An empty or non-numeric comanda becomes 10.
		if (textComanda.getText().isEmpty() || !isInteger(textComanda.getText())) {
			
			textComanda.setText(String.valueOf(10));
			
		}
		vendaRecuperada.setComanda(Integer.valueOf(textComanda.getText()));
		// From here novaVenda and vendaRecuperada point at the same object.
		novaVenda = vendaRecuperada;
		alteraMensagemShell(id);
	}

	/**
	 * Digits only, with no sign. The strings "" and "0" pass; "-5", "12a" and null fail. A digit
	 * string beyond int range also passes, and Integer.valueOf then throws.
	 */
	private boolean isInteger(String texto) {

		if (texto != null && texto.matches("[0-9]*")) {

			return true;
		} else {

			return false;
		}
	}

	/**
	 * Like imprimir, but it leaves total alone, prints each item to the console and puts the line
	 * value in column 3. An empty list only shows a message.
	 */
	private void imprimirTable(List<ItemVenda> itens) {

		tableVenda.removeAll();

		if (itens.isEmpty() == false) {

			for (ItemVenda i : itens) {

				System.out.println("***********************************************");
				System.out.println("Venda : " + i.getVenda().getId());
				System.out.println("Cliente : " + i.getVenda().getCliente().getNome());
				System.out.println("Produto : " + i.getProduto().getNome());
				System.out.println("Quantidade : " + i.getQuantidade());
				System.out.println("Valor unitário : " + i.getPrecoUnitario());
				System.out.println("Valor Total : " + i.getValorTotal());
				System.out.println("***********************************************");

				TableItem it = new TableItem(tableVenda, SWT.NONE);
				it.setText(0, i.getProduto().getNome());
				it.setText(1, String.valueOf(i.getQuantidade()));
				it.setText(2, i.getProduto().getUnidade());
				it.setText(3, decimal.doubleMoeda(i.getValorTotal()));

			}

		} else {
			exibirMensagem("A lista de itens está vazia!. Não foi possível imprimir o cupom.");
		}

	}

	/**
	 * Sets cliente on the current sale, saves it and refreshes the title. A client with an id
	 * above 1 fills the coupon name and document; otherwise both are cleared and focus goes to the
	 * document field.
	 */
	public void atualizaClienteBeanVenda() {

		if (!novaVenda.equals(null)) {
			
			novaVenda.setCliente(cliente);
			new VendaDao().alterar(novaVenda);
			alteraMensagemShell(id);
		}
		if (cliente.getId() > 1) {
			
			textDocCupom.setText(cliente.getDocumento());
			textNomeCupom.setText(cliente.getNome());

		} else {

			textNomeCupom.setText("");
			textDocCupom.setText("");
			textDocCupom.selectAll();
			textDocCupom.setFocus();

		}

	}
	
	private void exibirMensagem(String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}
	
	/**
	 * The combo position is used as a ProdutoDao index, which matches the combo only while it
	 * keeps the order carregaCombos loaded.
	 */
	private void getProdutoByIndex() {
		
		int indice = comboProduto.getSelectionIndex();
		
		if(indice > -1) {
			produto = new ProdutoDao().getIndex(comboProduto.getSelectionIndex());
			carregaDadosProduto();
			
			textQtde.setFocus();
			textQtde.setText(String.valueOf(1));
			textQtde.selectAll();
		}
		
		
	}

	/**
	 * Copies the selected product's name, unit and barcode into the combo, labels and barcode
	 * field.
	 */
	private void carregaDadosProduto() {

		if (!produto.getNome().isEmpty() || produto.getNome().equals(null) == false) {

			comboProduto.setText(produto.getNome());
			lblProdutoSelecionado.setText(produto.getNome());

		}

		if (produto.getUnidade().equals(null) == false) {

			lblUnidade.setText(produto.getUnidade());
		}
		
		if (produto.getBarcode().equals(null) == false) {
			textBarcode.setText(produto.getBarcode());
			
		}

	}

	/**
	 * Columns are barcode, name, stock, price and unit, in the list's order, which
	 * selecionaProdutoTable relies on.
	 */
	private void carregaTabelaProdutos(List<Produto> produtos) {

		tableProduto.removeAll();

		for (Produto produto : produtos) {

			TableItem it = new TableItem(tableProduto, SWT.NONE);
			it.setText(0, String.valueOf(produto.getBarcode()));
			it.setText(1, produto.getNome());
			it.setText(2, String.valueOf(produto.getEstoque()));
			it.setText(3, String.valueOf(produto.getPreco()));
			it.setText(4, produto.getUnidade());

		}

	}

	/**
	 * The combo position is used as a FormaPagtoDao index; with no selection the payment falls
	 * back to id 1. On a stored sale the new form is saved at once and focus moves to entrada.
	 */
	private void getFormaPgtoIndex() {

		int indice = comboFormaPgto.getSelectionIndex();

		if (indice > -1) {

			formaPgto = new FormaPagtoDao().getIndex(indice);
			
			comboFormaPgto.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_CYAN));

			if (novaVenda.getId() > 0) {
				
				novaVenda.setFormaPgto(formaPgto);
				new VendaDao().alterar(novaVenda);
				textEntrada.selectAll();
				textEntrada.setFocus();
			}
			

		} else {
			
			formaPgto = new FormaPagtoDao().getFormaPgtoId(1);
			
		}

	}
	
	private void finalizaVenda(String status, String mensagem) {
		
		// Integer.valueOf throws NumberFormatException when the sale id field is empty or not
		// numeric. Stock is taken, the items stored and the sale reloaded only once the payment
		// covers the cart's total, or below when the sale goes on account; otherwise total stays
		// the cart's for the check below.
		id = Integer.valueOf(textIdVenda.getText());
		if (!textEntrada.getText().isEmpty() && entrada >= total) {
			subtraiEstoque();
			pesquisaVendaById(id);
		}
		
		
		// The checks run in a fixed order: a non-empty cart, an entrada text, a payment form, and
		// then whether entrada covers total.
		if (!listItensCarrinho.isEmpty()) {
			if (!textEntrada.getText().isEmpty()) {
				
				if (formaPgto != null) {
					
					if (entrada >= total) {
							
						// The stored copy wins: if vendaRecuperada has an id above 0, existe ends
						// true and that sale is saved; otherwise novaVenda is.
						if (novaVenda.getId() > 0) {
							existe = false;
						}
						
						if (vendaRecuperada.getId() > 0) {
							existe = true;
						}
						
						if (existe == true) {
							
							salvarAlterarVenda(vendaRecuperada, mensagem, status );
							btnFinalizar.setText("Alterar Venda");
						}
						if (existe == false) {
							salvarAlterarVenda(novaVenda, mensagem, status );
							exibirMensagem("Venda finalizada com sucesso!");
							
						}
							
						
						
					} else {
						// Below total, the user may put the sale on account. On confirm, stock is
						// taken and items are stored, entrada becomes 0 and payment form id 4 is
						// saved and shown as FIADO. A ContasReceber entry is then made from the
						// sale and the recomputed cart total.
						exibirMensagem("Informe um valor para a entrada!");
						
						if(Confirmacao.getConfirmacao(shell, "Deseja marcar?")) {
							subtraiEstoque();
							textEntrada.setText(String.valueOf(0));
							formaPgto = new FormaPagtoDao().getFormaPgtoId(4);
							novaVenda.setFormaPgto(formaPgto);
							new VendaDao().alterar(novaVenda);
							comboFormaPgto.setText("FIADO");
							exibirMensagem("Marcado para " + cliente.getNome());
							
							ContasReceber ct = new ContasReceber();
							// calculaTotalVenda applies the same UN and KG rules as the item
							// values, so the receivable matches the listed lines.
							total = calculaTotalVenda(listItensCarrinho);
							ct.marcar(novaVenda, 30, 1, total );
						
						}
						
						textEntrada.setFocus();
					}
				} else {
					exibirMensagem("Defina a forma de pagamento!");
					comboFormaPgto.setFocus();
				}
				
			} else {
				exibirMensagem("Definir um valor de entrada");

			}
		} else {
			exibirMensagem("Nenhum item foi adicionado.");
		}
		
	}

	/**
	 * Shows mensagem, saves status on the given sale and, only if that update succeeds, writes a
	 * cash-book entry with the current total, entrada and coupon name and document.
	 */
	private void salvarAlterarVenda(Venda venda,String mensagem, String status) {
		
		lblStatus.setText(mensagem);
		venda.setStatus(status);
		if (!new VendaDao().alterar(venda)) {
			exibirMensagem("Não foi possível salvar a venda!");
			return;
		}
		
		LivroCaixa livroCaixa = new LivroCaixa();
		livroCaixa.setTotal(total);
		livroCaixa.setEntrada(entrada);
		if (existe == false) {
			// The cash-book entry points at the stored sale when existe is set and at novaVenda
			// otherwise. The status goes on the sale passed in, and is saved.
			livroCaixa.setVenda(novaVenda);
		} else {
			livroCaixa.setVenda(vendaRecuperada);
		}
		
		livroCaixa.setNomeCupom(textNomeCupom.getText());
		livroCaixa.setDocCupom(textDocCupom.getText());

		livroCaixa.salvarLivroCaixa(shell, livroCaixa);
	}
	
	/**
	 * Only a stored sale, with an id above 0, is updated. In the branch taken for any non-empty
	 * comanda text, Integer.valueOf throws on text that is not numeric.
	 */
	private void alteraValorEntrada() {
		if (novaVenda.getId() > 0) {
			
			if (textComanda.getText().isEmpty() && !textComanda.getText().contains("") && textComanda.getText().contains("NºCOMANDA")) {
				novaVenda.setComanda(10);
			} else {
				novaVenda.setComanda(Integer.valueOf(textComanda.getText()));
			}
			novaVenda.setEntrada(entrada);
			new VendaDao().alterar(novaVenda);
		}
	}
	
	/**
	 * Client 1 becomes the default client when it exists. The three combos are filled in DAO list
	 * order, which the index lookups elsewhere depend on.
	 */
	private void carregaCombos() {
		
		if (new ClienteDao().existeCliente(1)) {
			
			cliente = new ClienteDao().getClienteId(1);
			carregaClientes();
		}
		
		comboCliente.setText(cliente.getNome());
		
		clientes = new ClienteDao().getLista();
		for (Cliente c : clientes) {
			comboCliente.add(c.getNome());
		}
		
		produtos = new ProdutoDao().getLista();
		for (Produto p : produtos) {
			comboProduto.add(p.getNome());
		}
		
		formasPgtosList = new FormaPagtoDao().getLista();
		for (FormaPagamento f : formasPgtosList) {
			comboFormaPgto.add(f.getDescricao());
		}
	
		// The payment form is chosen by description, while the combo keeps the text and selection
		// that limpaCampos set.
		formaPgto = new FormaPagtoDao().getFormaPgtoDescricao("DINHEIRO");
	
	}
	
	
	/**
	 * Replaces the beans with blank ones and resets the fields: entrada "0", comanda "10", payment
	 * id 1 with the first combo entry selected. It does not touch the cart, soma or existe.
	 */
	private void limpaCampos() {
		
		listaItens = new ArrayList<>();
		produto = new Produto();
		novaVenda = new Venda();
		item = new ItemVenda();
		vendaRecuperada = new Venda();
		clientes = new ArrayList<>();
		produtos = new ArrayList<>();
		
		tableProduto.removeAll();
		tableVenda.removeAll();

		textBarcode.setText("");
		textIdVenda.setText("");
		textEntrada.setText("0");
		textComanda.setText("10");
		
		lblTroco.setText("0");
		lblStatus.setText("STATUS");
		lblProdutoSelecionado.setText("");
		lblTotal.setText("0");
		
		total = 0;
		troco = 0;

		formaPgto = new FormaPagtoDao().getFormaPgtoId(1);
		comboFormaPgto.setText(formaPgto.getDescricao());
		comboFormaPgto.select(0);
		comboFormaPgto.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_CYAN));

		textIdCliente.setText("");
		textIdVenda.setText("");
		textBarcode.setFocus();
		
		System.out.println(formaPgto.getDescricao());
	}
	
	/**
	 * Writes the sale number and client name into the title. The id field is first set from the
	 * sale bean and then overwritten with the id passed in, so that value is what shows.
	 */
	private void alteraMensagemShell(int id) {

		String beantextshell = "Vendas - Comercio Exemplo S.A. Venda nº " + id + " Cliente " + cliente.getNome();
		
		if (existe == true) {
			textIdVenda.setText(String.valueOf(vendaRecuperada.getId()));
		} else {
			textIdVenda.setText(String.valueOf(novaVenda.getId()));
		}
		
		comboCliente.setText(cliente.getNome());
		textDoc.setText(cliente.getDocumento());
		textIdVenda.setText(String.valueOf(id));
		shell.setText(beantextshell);
		
	}
	
	/**
	 * Loads the items and the sale for the given id, shows them, restores client, payment, entrada
	 * and comanda, and sets existe. Here id is the parameter, which hides the field, so the field
	 * id is not changed.
	 */
	private void pesquisaVendaById(int id) {
		
		if (id > 0) {
			
			listaItens = new ItemVendaDao().getItemVendaIdVenda(id);

			if (new VendaDao().getExisteVenda(id) == true) {

				// imprimir also recomputes total from the loaded items, and lblTotal is then set
				// from that.
				imprimir(listaItens);

				vendaRecuperada = new VendaDao().getVendaId(id);
				
				cliente = new ClienteDao().getClienteId(vendaRecuperada.getCliente().getId());
				
				comboCliente.setText(cliente.getNome());
				comboFormaPgto.setText(vendaRecuperada.getFormaPgto().getDescricao());
				formaPgto = new FormaPagtoDao().getFormaPgtoId(vendaRecuperada.getFormaPgto().getId());
				carregaClientes();
				textIdCliente.setText(String.valueOf(vendaRecuperada.getCliente().getId()));
				lblTotal.setText(String.valueOf(total));
				listaItens = new ItemVendaDao().getItemVendaIdVenda(id);
				
				// Written with the decimal comma, since leaving the field reads dots as thousands
				// separators.
				textEntrada.setText(String.valueOf(vendaRecuperada.getEntrada()).replace(".", ","));
				textComanda.setText(String.valueOf(vendaRecuperada.getComanda()));

				btnFinalizar.setText("Alterar venda");

				// The label shows entrada minus the items' total: entrada 60.0 over items worth
				// 50.0 shows "10.0".
				lblTroco.setText(String.valueOf(vendaRecuperada.getEntrada() - calculaTotalVenda(listaItens)));

				calculaTotalVenda(listaItens);
				
				existe = true;
				id = vendaRecuperada.getId();
				alteraMensagemShell(id);
				
				lblStatus.setText(vendaRecuperada.getStatus());
			
			} else {
				exibirMensagem("\"Venda não encontrada!\"");
				textIdVenda.setFocus();
				textIdVenda.selectAll();
				existe = false;
			}
			
			
		} else {
			
			exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
			exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
			System.out.println("Insira um id [numerico > 0] para o produto, o campo id está nulo!");
			textIdCliente.setFocus();
			textIdCliente.selectAll();
		}
		
	}
	
	/**
	 * For example, 2 UN at 3.50 gives 7.00 and 250 g at 40.00 per kilo gives 10.00, so the result
	 * is 17.00. The local total hides the field, which stays unchanged.
	 */
	private double calculaTotalVenda(List<ItemVenda> itens) {

		double total = 0;

		for (ItemVenda it : itens) {

			if (it.getProduto().getUnidade().contains("UN")) {

				total = total + (it.getPrecoUnitario() * it.getQuantidade());
			}

			if (it.getProduto().getUnidade().contains("KG")) {

				total = total + ((it.getPrecoUnitario() * it.getQuantidade()) / 1000);
			}

		}
		
		System.out.println("Total da venda calculado ...." + total);

		return total;

	}

	/**
	 * Loads the client by id and shows name, id and document. Document lengths 14 and 18 match the
	 * punctuated CPF and CNPJ forms; any other length leaves the label unchanged. The client is
	 * saved on the sale only if the sale is stored.
	 */
	private void pesquisaClienteById(int idCliente) {
		
		if (idCliente > 0) {
			
			if (new ClienteDao().existeCliente(idCliente)) {
		
				cliente = new ClienteDao().getClienteId(idCliente);
				
				comboCliente.setText(cliente.getNome());
				textIdCliente.setText(String.valueOf(cliente.getId()));
				textDoc.setText(cliente.getDocumento());
				
				if (cliente.getDocumento().length() == 14) {
					
					lblDoc.setText("CPF");
					
				} else if(cliente.getDocumento().length() == 18) {
					
					lblDoc.setText("CNPJ");
				}
				
				alteraMensagemShell(id);
					
				if (novaVenda.getId() > 0) {
					
					atualizaClienteBeanVenda();
				}
				
			} else {
				exibirMensagem("\"Cliente não encontrado!\"");
				textIdCliente.setFocus();
				textIdCliente.selectAll();
			}
			
			
		} else {
			
			exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
			exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
			System.out.println("Insira um id [numerico > 0] para o produto, o campo id está nulo!");
			textIdCliente.setFocus();
			textIdCliente.selectAll();
		}
	}
	
	/**
	 * Copies the current client's id and document into the form when the id is above -1.
	 */
	private void carregaClientes() {
		
		if (cliente.getId() > -1) {
			
			textIdCliente.setText(String.valueOf(cliente.getId()));
			textDoc.setText(cliente.getDocumento());
		}

		cliente.getNome().equals(null);

	}
	
	/**
	 * Resolves a combo position through ClienteDao.getIndex, makes it the current client and fills
	 * its fields.
	 */
	public Cliente getClienteByIndex(Integer index) {

		cliente = new Cliente();
		cliente = new ClienteDao().getIndex(index);
		carregaClientes();
		return cliente;

	}
	
	private void getClientesListNome() {
		clientes = new ClienteDao().getClientes(comboCliente.getText());
	}
	
	private void getProdutosListNome(String nome) {
		
		produtos = new ProdutoDao().getProdutos(nome);
		carregaTabelaProdutos(produtos);
	}
	
	/**
	 * The row index is passed to the DAO together with the combo text, so the table must still
	 * show the result of that same search.
	 */
	public void selecionaProdutoTable() {
		
		int indice = tableProduto.getSelectionIndex();

		if (indice > -1) {

			produto = new ProdutoDao().getIndex(indice, comboProduto.getText());

			produtos.clear();
			
			produtos.add(produto);

			carregaDadosProduto();

			textQtde.setToolTipText("Informe a quantidade para adicionar");
			quantidade = 1;
			textQtde.setText("1");
			textQtde.selectAll();
			textQtde.setFocus();

		}

	}
	
	/**
	 * An empty field shows a message and keeps the previous quantidade; any other text is parsed,
	 * and Integer.valueOf throws when it is not numeric.
	 */
	private void setQuantidade() {

		if (textQtde.getText().isEmpty() && isInteger(textQtde.getText())) {
			exibirMensagem("Esse campo não pode ser nulo! ou insira valores válidos.");
			textQtde.setText("");
		} else {

			System.out.println(quantidade);
			quantidade = Integer.valueOf(textQtde.getText());
		}
	}
	
	private void adicionaItemLista() {
		
		if (id > -1 && isInteger(String.valueOf(id))) {

			// The typed quantity is read before the stock check.
			setQuantidade();

			// Stock is checked against the product object in memory, which is lowered on each
			// addition. With stock 5, adding 3 leaves 2, so another 3 of that object is refused
			// until the product is looked up again.
			if (produto.getEstoque() >= quantidade) {

				ItemVenda item = new ItemVenda();

				item.setProduto(produto);

				item.setQuantidade(quantidade);
				produto.setEstoque(produto.getEstoque() - quantidade);

				item.setVenda(novaVenda);
				item.setPrecoUnitario(produto.getPreco());
				item.setQuantidade(quantidade);

				if (produto.getUnidade().contains("UN")) {

					item.setValorTotal(item.getPrecoUnitario() * item.getQuantidade());
				}

				if (produto.getUnidade().contains("KG")) {

					item.setValorTotal((item.getPrecoUnitario() * item.getQuantidade()) / 1000);
				}

				// An item's value counts toward the total only for UN or KG units.
				soma = soma + item.getValorTotal();
				total = soma;

				listItensCarrinho.add(item);

				if (!listItensCarrinho.isEmpty()) {

					imprimir(listItensCarrinho);
					
					// Recomputes troco against the new total and saves entrada and comanda on a
					// stored sale.
					calculaTroco(entrada);
					alteraValorEntrada();

					comboProduto.setText("");
					textBarcode.setFocus();
					textBarcode.selectAll();

					quantidade = 1;
					textQtde.setText("");


				}

			} else {
				exibirMensagem("estoque insuficiente");
				textQtde.setFocus();
				textQtde.selectAll();
			}

		} else {
			exibirMensagem("Valores inválidos no campo da pesquisa!");
		}
		
	}
	
	/**
	 * Three barcode forms are handled: a full code starting with 789 is looked up as typed; a
	 * label starting with 200 is split into product code and quantity; a 6-character text is
	 * looked up directly. Any other non-empty code does nothing.
	 */
	private void pesquisaProdutoBarcode(String barcode) {
		if (!barcode.isEmpty()) {
			
			produto = new Produto();
			String idProduto = "";
			
			if (barcode.startsWith("789")) {
				
				produto = new ProdutoDao().getProdutoBarcode(barcode);
				quantidade = 1;
				textQtde.setText(String.valueOf(quantidade));

				idProduto = barcode;
				Produto p = new ProdutoDao().getProdutoBarcode(idProduto);

				if (p.getBarcode() == null) {
					exibirMensagem("Produto [" + idProduto + "] não encontrado ");
					textBarcode.selectAll();
					textBarcode.setFocus();

				} else {
					System.out.println("Encontrei o produto " + p.getNome());
					carregaDadosProduto();
					textQtde.selectAll();
					textQtde.setFocus();
				}
			} else if (barcode.startsWith("200")) {
				
				// etiqueta de balança: código do produto e quantidade vêm embutidos no código de barras
				produto = new ProdutoDao().getProdutoBarcode(barcode.substring(1, 7));
				textBarcode.setText(barcode.substring(1, 7));
				// For "2012345600500", the product code is "012345" (characters 1 to 6) and the
				// quantity is 50 (characters 8 to 11). A label shorter than 12 characters makes
				// substring throw.
				quantidade = Integer.valueOf(barcode.substring(8, 12));

				System.out.println(quantidade);
				textQtde.setText(String.valueOf(quantidade));
				textBarcode.selectAll();
				textBarcode.setFocus();

				idProduto = barcode.substring(1, 7);
				
				Produto p = new ProdutoDao().getProdutoBarcode(idProduto);

				if (p.getBarcode() == null) {
					exibirMensagem("Produto [" + idProduto + "] não encontrado ");
					textBarcode.selectAll();
					textBarcode.setFocus();

				} else {
					System.out.println("Encontrei o produto " + p.getNome());
					carregaDadosProduto();
					textQtde.selectAll();
					textQtde.setFocus();
				}
				
			} else if (textBarcode.getText().length() == 6) {

				produto = new ProdutoDao().getProdutoBarcode(textBarcode.getText());
				if (produto.getBarcode() == null) {

					exibirMensagem("Produto [" + idProduto + "] não encontrado ");

					textBarcode.setText("");
					textBarcode.setFocus();

				} else {

					System.out.println("Encontrei o produto " + produto.getNome());
					carregaDadosProduto();
					quantidade = 1;
					textQtde.setText("1");
					textQtde.selectAll();
					textQtde.setFocus();
				}
			}
			
		} else {
			
			exibirMensagem("Insira um id [numerico válido] para o produto!");
		}
		
	}
	
	/**
	 * The selected table row is used as a cart index, which holds because imprimir lists the cart
	 * in order. When the cart is empty, as after only reloading a sale, nothing is removed.
	 */
	private void deletarItem() {
		
		int indice = tableVenda.getSelectionIndex();

		if (indice > -1) {

			listaItens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
			ItemVenda item = new ItemVenda();
			
			if (! listItensCarrinho.isEmpty()) {
				item = listItensCarrinho.get(indice);

				listItensCarrinho.remove(indice);
				// A stored item (see subtraiEstoque) gives its stock back and loses its row.
				if (item.getId() > -1) {
					Produto p = new ProdutoDao().getProdutoId(item.getProduto().getId());
					p.setEstoque(p.getEstoque() + item.getQuantidade());
					new ProdutoDao().alterar(p);
					new ItemVendaDao().excluir(item.getId());
				}

				imprimir(listItensCarrinho);

				
				calculaTroco(entrada);

				comboProduto.setText("");
				comboProduto.setFocus();
				exibirMensagem("Item "+ item.getProduto().getNome() + " deletado!");
	
			} 

		}

	}
	
	/**
	 * The sale is stored or reloaded first, so the new item is attached to the stored sale bean.
	 */
	private void adiciona() {
		
		geraBeanVenda();
		adicionaItemLista();
		
	}
	
	/**
	 * The typed amount is converted by CampoMonetario, written back and then parsed with
	 * Double.valueOf, so the converted text must use a dot as the decimal mark.
	 */
	private void alteraCamposEntrada() {
		
		textEntrada.setText(String.valueOf(CampoMonetario.converteTextMonetario(textEntrada.getText())));
		entrada = Double.valueOf(textEntrada.getText());
		textEntrada.selectAll();
		textEntrada.setFocus();
		
		calculaTroco(entrada);
		alteraValorEntrada();
	}
	
	/**
	 * Adapts the entrada field to the payment description. DINHEIRO keeps it editable. FIADO
	 * forces 0 and disables it. Debit or credit card fills in total and disables it. Any other
	 * description only moves focus.
	 */
	private void atualizaTextPagamento() {
		
		if (formaPgto.getDescricao().contains("DINHEIRO")) {
			if (entrada > 0) {
				textEntrada.setText(CampoMonetario.arredondaDecimal(entrada));
			} else {
				textEntrada.setText(CampoMonetario.arredondaDecimal(0.0));
			}
	
			textEntrada.setEnabled(true);
			textEntrada.setFocus();
			textEntrada.selectAll();
			

		}
		if(formaPgto.getDescricao().contains("FIADO")) {
			textEntrada.setText("0");
			textEntrada.selectAll();
			textEntrada.setFocus();
			entrada = 0;
			textEntrada.setEnabled(false);
		}
		
		if(formaPgto.getDescricao().contains("CARTÃO DE DÉBITO") || formaPgto.getDescricao().contains("CARTÃO DE CRÉDITO")) {
			textEntrada.setText(CampoMonetario.arredondaDecimal(total));
			textEntrada.selectAll();
			textEntrada.setFocus();
			textEntrada.setEnabled(false);
		}
		
		textEntrada.setFocus();
	
	}
	
	private void subtraiEstoque() {
		
		// This is the reverse of the cancel loop. Each cart item not stored yet has its product
		// reread from the database, its stock reduced by the item quantity and saved, then the item
		// is inserted with status FINALIZADA and keeps the id it got, so a later send, finalise or
		// alteration skips it. The in-memory stock changes made while adding items are not what
		// gets saved.
		for (ItemVenda element : listItensCarrinho) {
			if (element.getId() > -1) {
				continue;
			}
			Produto p = new ProdutoDao().getProdutoId(element.getProduto().getId());
			p.setEstoque(p.getEstoque() - element.getQuantidade());
			new ProdutoDao().alterar(p);
			System.out.println("Estoque atualizado " + p.getEstoque());
		element.setStatus("FINALIZADA");
		new ItemVendaDao().cadastrar(element);
		// The item id is taken as the next id minus one, the same way geraBeanVenda takes the sale
		// id.
		element.setId(new ItemVendaDao().pegaProximo() - 1);
		System.out.println("Item cadastrado para a venda n. " + id);
		}
		
	}

}
