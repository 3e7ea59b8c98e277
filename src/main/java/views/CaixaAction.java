/*
 * Drives the cashier screen laid out by Caixa: it loads clients, payment methods and open sales
 * into the widgets, and each listener reacts to a pick, a key or a button by reading or writing
 * through the DAOs. Picking an open sale in the comandas table, or typing its number, sets
 * vendaRecuperada and listaItens and fills the items table, which also sums total. The entrada
 * field feeds calculaTroco, and Imprimir finalizes the sale when entrada covers total. These
 * fields are shared by all listeners, so a row index, total or entrada refers to the sale loaded
 * last. Deleting an item or cancelling the sale puts quantities back in stock.
 */
package views;

import beans.Cliente;
import beans.FormaPagamento;
import beans.ItemVenda;
import beans.LivroCaixa;
import beans.Produto;
import beans.Venda;

import dao.ClienteDao;
import dao.FormaPagtoDao;
import dao.ItemVendaDao;
import dao.ProdutoDao;
import dao.VendaDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.Formatar;
import uteis.Interface;
import uteis.Tecla;

public class CaixaAction extends Caixa {
		private List<Cliente> clientes;
		/**
		 * The sale on screen. A comandas pick, a number search and each row of imprimir replace
		 * it, and the button handlers read it.
		 */
		private Venda vendaRecuperada;
		ItemVenda item;
		int id;
		private FormaPagamento formaPgto = new FormaPagamento();
		/**
		 * Items of the loaded sale. Their order must match the items table, because deletion maps
		 * a selected row index straight into this list.
		 */
		private List<ItemVenda> listaItens;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat sdfUs = new SimpleDateFormat("yyyy-MM-dd");
		private Formatar decimal = new Formatar();
		/**
		 * Set by calculaTroco as total minus entrada, so a positive value is what the customer
		 * still owes.
		 */
		private double troco = 0.0;
		/**
		 * Amount paid, taken from the loaded sale or from the last parsed entry. Imprimir compares
		 * it with total.
		 */
		private double entrada = 0.0;
		/**
		 * imprimir, carregarTabelaComandas and carregaTabelaItens reset total to 0.
		 */
		private double total = 0.0;
					
		/**
		 * Listeners are registered before any data is loaded, and criarJanela runs last, after all
		 * setup.
		 */
		public CaixaAction() {
			eventoBotao();
			limpaCampos();
			// limpaCampos must run first, because carregaCombos calls getId() on vendaRecuperada
			// and limpaCampos sets it to a new Venda.
			carregaCombos(this.vendaRecuperada);
			criarJanela();
		}
		
		public CaixaAction(Venda venda) {
			eventoBotao();
			limpaCampos();
			carregaCombos(this.vendaRecuperada);
			// The sale is assigned only after carregaCombos, so the combos and the open-sales
			// table load with the blank Venda.
			this.vendaRecuperada = venda;
			
			criarJanela();
		}
		
	
		
		public void criarJanela(){
				// centralizar janela.
				Interface.centralizarJanelaModal(shell);
				// manter janela aberta.
				Interface.manterJanelaShell(shell);
		}
		
		public void eventoBotao(){
			 tableProdutos.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent evento){
						if(evento.keyCode == SWT.DEL){
							deletarItem();
						}
					}

					private void deletarItem() {
						// The selected row index is used as a position in a freshly read item
						// list, so the DAO must return the items in the order they were drawn.
						// Example: selecting the third row removes listaItens.get(2).
						int indice = tableProdutos.getSelectionIndex();
						if(indice > -1){
							listaItens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
							ItemVenda item = new ItemVenda();
							if(!listaItens.isEmpty()) {
								item = listaItens.get(indice);
								new ItemVendaDao().excluir(item.getId());
								// The open sale's stock was taken when it was sent, so it goes back.
								Produto p = new ProdutoDao().getProdutoId(item.getProduto().getId());
								p.setEstoque(p.getEstoque() + item.getQuantidade());
								new ProdutoDao().alterar(p);
								// The list is read again after the delete so that the table, total
								// and troco reflect only the remaining items.
								listaItens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
								imprimir(listaItens);
								calculaTroco(vendaRecuperada.getEntrada());
							}
							exibirMensagem("Venda "+ item.getVenda().getId() +" Produto "+ item.getProduto().getNome() + " excluido com sucesso!");
						}
					}
				});
			 
			 comboFormaPgto.addSelectionListener(new SelectionAdapter() {
				 public void widgetSelected(SelectionEvent evento) {
					 int indice = comboFormaPgto.getSelectionIndex();
					 if(indice > -1) {
						 // The combo index is passed to getIndex, so the entries must stay in the
						 // order FormaPagtoDao.getLista gave them in carregaCombos. The choice is
						 // saved to the sale at once, not on Imprimir.
						 formaPgto = new FormaPagtoDao().getIndex(indice);
						 lblFormaPagto.setText(formaPgto.getDescricao());
						 vendaRecuperada.setFormaPgto(formaPgto);
						 new VendaDao().alterar(vendaRecuperada);
						 System.out.println("Alterado o pagamento ");
					 }	
				 }
			 });
			 
			 tableComandas.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evento) {		
						int indice = tableComandas.getSelectionIndex();
						if(indice> -1) {
								// Same index rule as above: the table rows follow
								// getListaEmAberto, so row n is the n-th open sale.
								vendaRecuperada = new VendaDao().getIndexEmAberto(indice);
								listaItens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
								// carregaVenda runs before imprimir, so lblTotal first shows the
								// previous total and is then overwritten by the new sum.
								carregaVenda();
								imprimir(listaItens);
						}
					}				
				});	 
			 
			btnCancelar.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evento) {			
						// Cancelling returns each item's quantity to the product stock and marks
						// the item CANCELADO; an item already CANCELADO gave its stock back before.
						for(ItemVenda element: listaItens) {
							if ("CANCELADO".equals(element.getStatus())) {
								continue;
							}
							Produto p = new ProdutoDao().getProdutoId(element.getProduto().getId());
							  p.setEstoque(p.getEstoque()+ element.getQuantidade());
							  new ProdutoDao().alterar(p);
							  System.out.println("Estoque atualizado "+ p.getEstoque());
							  
							  	element.setStatus("CANCELADO");
							  	new ItemVendaDao().alterar(element);
								System.out.println("Item cancelado para a venda n. "+ id);
							}
							
							
							// With a loaded sale, the status CANCELADA is saved and the open-sales
							// table is reloaded. Otherwise only the label and the in-memory status
							// change, and nothing is written.
							if(vendaRecuperada.getId() >-1) {
								lblStatusVenda.setText("CANCELADA");
								vendaRecuperada.setStatus(lblStatusVenda.getText());
								new VendaDao().alterar(vendaRecuperada);
								carregarTabelaComandas(new VendaDao().getListaEmAberto());
							  }
							 else{ 
								lblStatusVenda.setText("FINALIZADA");
								  vendaRecuperada.setStatus(lblStatusVenda.getText());
						         
								  exibirMensagem("Venda finalizada com sucesso!");
								}			
					}
			});	 
			 
			 
			 
			 textNrVenda.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent evento){
						if(new Tecla().Enter(evento)){
								// isInteger accepts digits only, so "-3" or "1.5" get the message.
								// "0" passes, and pesquisaVendaById then reports it as invalid.
								if(!textNrVenda.getText().isEmpty() && isInteger(textNrVenda.getText())){
									pesquisaVendaById(Integer.valueOf(textNrVenda.getText()));
								}else {
									exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
									System.out.println("Insira um id [numerico > 0] para o produto, o campo id está nulo!");
									textId.setFocus();
									textId.selectAll();
								}
						}
					}	
			});
			 
			 
			 textEntrada.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent evento){
						// Enter with text in the field reformats it and computes the change. Any
						// other key only prints to the console.
						if(new Tecla().Enter(evento)){
								if(!textEntrada.getText().isEmpty() ){
										formataCalculaTroco();														
								}
							}else {
									System.out.println("Insira valores válidos");
								}
					}	
			});
			 
			 
			 textEntrada.addFocusListener(new FocusAdapter() {
					
					public void focusLost(FocusEvent evento){
								// Leaving the field runs the same parse, so a value is taken even
								// without Enter. An empty field shows a message.
								if(!textEntrada.getText().isEmpty() ){
										formataCalculaTroco();														
								}else {
									exibirMensagem("Insira valores válidos");
								}
								
					}	
			});
			 
			 
			 btnImprimir.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evento) {		
						// Example: with total 50.0, an entrada of 50.0 finalizes the sale and
						// 49.99 asks for the amount again. A sale with no items loaded is never
						// finalized. The stock of an open sale was taken when it was sent to the
						// cashier, so its items are only marked FINALIZADA.
						if(!listaItens.isEmpty() && entrada >= total){
							for(ItemVenda element: listaItens) {
							  	element.setStatus("FINALIZADA");
							  	new ItemVendaDao().alterar(element);
								System.out.println("Item cadastrado para a venda n. "+ id);
							}
							lblStatusVenda.setText("FINALIZADA");
							vendaRecuperada.setStatus("FINALIZADA");
							// The items are saved as FINALIZADA before the sale. If saving the
							// sale fails, the handler returns before the cash book entry.
							if (!new VendaDao().alterar(vendaRecuperada)) {
								exibirMensagem("Não foi possível salvar a venda!");
								return;
							}
							exibirMensagem("Venda finalizada com sucesso!");
							new LivroCaixa(shell,total,entrada,vendaRecuperada,"","");
							// Reloads the open sales so the finalized one drops out of the
							// comandas table; this resets total, so it runs after the cash book.
							carregarTabelaComandas(new VendaDao().getListaEmAberto());
							
						}else {
							exibirMensagem("Informe um valor para a entrada!");
							textEntrada.setFocus();
						}
								
					}
				});
		}
		
		private void calculaTroco(double valor) {
			// Any value above -1 is taken, so 0 is accepted, while -1 or less shows the message.
			if(valor > -1) {
				entrada = valor;
				// Example: total 30.0 and entrada 50.0 give troco -20.0, and the "Devolver" text
				// shows the change as 20,00.
				troco = total - entrada;
				System.out.println("Total da venda *************************"+total);
				System.out.println("Valor entrada no caixa *****************"+entrada);
				System.out.println("Valora do troco ************************"+decimal.doubleMoeda(troco));
				System.out.println("************FIM DA VENDA****************");
				lblTotal.setText(String.valueOf(total));
				// Example: total 50.0 and entrada 40.0 give troco 10.0, and the label asks for the
				// 10.0 still owed.
				if(entrada < total) {
					lblTroco.setText("Falata o cliente pagar R$ "+ decimal.doubleMoeda(troco));
				}else {
					lblTroco.setText("Devolver ao cliente R$ "+ decimal.doubleMoeda(entrada - total));
				}
			}else {
				exibirMensagem("Os valores de entrada devem ser maiores que 0!");
			}
		}
		
		public void carregaCombos(Venda venda){
			
			// Reloads the current sale by id when that id is above -1. A typed sale number,
			// checked next, overrides it. The parameter is not read.
			if(this.vendaRecuperada.getId()>-1) {
				this.vendaRecuperada = new VendaDao().getVendaId(this.vendaRecuperada.getId());
			}
			if(!textNrVenda.getText().isEmpty()) {
				this.vendaRecuperada = new VendaDao().getVendaId(Integer.valueOf(textNrVenda.getText()));
			}
			
		
			clientes = new ClienteDao().getLista();
			// Entries are appended without clearing the combo first. Clients are later shown
			// through the sale, not looked up by combo index.
			for(Cliente c: clientes) {
				comboCliente.add(c.getNome());
			}
			
			List<Venda> vendas = new VendaDao().getListaEmAberto();
			
			List<FormaPagamento> formasPgtosList = new FormaPagtoDao().getLista();
			
			for(FormaPagamento f: formasPgtosList) {
				comboFormaPgto.add(f.getDescricao());
			}
			carregarTabelaComandas(vendas);
		}
		
		
		/**
		 * Opens the cashier with the sale of id 20; see the constructor for when that sale is
		 * applied.
		 */
		public static void main(String[] args) {
			Venda venda = new VendaDao().getVendaId(20);
			new CaixaAction(venda);
		}
		
		public void carregaListaItens() {
		}
		/*
		 * Método para carregar lista de itens de venda para a table tableProdutos.
		 * */
		private void imprimir(List<ItemVenda> itens){
			// Clears the table and total before summing. Example: items worth 10.0 and 2.5 give
			// total 12.5. An empty list leaves total at 0 but keeps the old lblTotal text.
			tableProdutos.removeAll();
			total =0;
			if(!itens.isEmpty()){
				for (ItemVenda i : itens) {
					// Each row reloads the sale and its client, so after the loop vendaRecuperada
					// is the sale of the last item.
					this.vendaRecuperada = new VendaDao().getVendaId(i.getVenda().getId());
					Cliente cliente = new ClienteDao().getClienteId(i.getVenda().getCliente().getId());
					comboCliente.setText(cliente.getNome());
					TableItem it = new TableItem(tableProdutos,SWT.NONE);
					it.setText(0,String.valueOf(i.getId()));
					it.setText(1,i.getProduto().getNome());
					it.setText(2,i.getProduto().getUnidade());
					it.setText(3,decimal.doubleMoeda(i.getPrecoUnitario()));
					it.setText(4,String.valueOf(i.getQuantidade()));
					it.setText(5,decimal.doubleMoeda(i.getValorTotal()));
					total +=i.getValorTotal();
					
				}
				lblTotal.setText(String.valueOf(total));
			}else {
				System.out.println("A lista de itens está vazia!. Não foi possível imprimir o cupom.");
			}
			
		}
		
		private void carregarTabelaComandas(List<Venda> vendas) {
			tableComandas.removeAll();
			// Resets total and shows 0.0, so any sum from a previous sale is discarded. The fourth
			// column holds a fixed text.
			total =0;
				for (Venda i : vendas) {
					TableItem it = new TableItem(tableComandas,SWT.NONE);
					it.setText(0,String.valueOf(i.getComanda()));
					it.setText(1,String.valueOf(i.getId()));
					it.setText(2,i.getStatus());
					it.setText(3,"Ana");
				}
			
			lblTotal.setText(String.valueOf(total));
		}
		
		
		private void pesquisaVendaById(int id) {
			// Items are read before the id check. carregaTabelaItens fills the table and sets
			// total before lblTotal is refreshed below.
			listaItens = new ItemVendaDao().getItemVendaIdVenda(id);
			if(id > 0){
				if(new VendaDao().getExisteVenda(id)){
					carregaTabelaItens(listaItens);
					vendaRecuperada = new VendaDao().getVendaId(id);
					// As when a comanda is picked, the entrada taken is this sale's.
					textEntrada.setText(String.valueOf(vendaRecuperada.getEntrada()));
					entrada = vendaRecuperada.getEntrada();
					comboCliente.setText(vendaRecuperada.getCliente().getNome());
					textId.setText(String.valueOf(vendaRecuperada.getCliente().getId()));
					lblStatusVenda.setText(vendaRecuperada.getStatus());
					lblTotal.setText(String.valueOf(total));
					listaItens = new ItemVendaDao().getItemVendaIdVenda(id);
					System.out.println(vendaRecuperada.getId());
					exibirMensagem("Venda encontrada "+ vendaRecuperada.getEntrada());
				}else{
					exibirMensagem("\"Venda não encontrada!\"");
					textNrVenda.setFocus();
					textNrVenda.selectAll();
				}
			}else{
				exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
				exibirMensagem("Insira um id [numerico > 0] para o cliente, o campo id está nulo!");
				System.out.println("Insira um id [numerico > 0] para o produto, o campo id está nulo!");
				textId.setFocus();
				textId.selectAll();
			}
		}
		
		private void limpaCampos() {
			// An empty list, not null, lets the isEmpty checks in Imprimir run before any sale is
			// picked. The new Venda gives carregaCombos an id to read.
			listaItens = new ArrayList<ItemVenda>();
			this.tableComandas.removeAll();
			this.tableProdutos.removeAll();
			this.vendaRecuperada = new Venda();
		}
		
		public void atualizaTextoShell(Venda venda) {
			// The id comes from the field, not from the parameter.
			String beantextshell = "Vendas - Acme Comercio. Venda nº "+ vendaRecuperada.getId();
			shell.setText(beantextshell);
		}
		
		private boolean isInteger(String texto) {
			// The pattern also matches the empty string, so callers check for empty text first.
			if ( texto != null && texto.matches("[0-9]*") ) {
		        return true;
		    } else {
		        return false;
		    }
		}
		
		/**
		 * Método para exibir mensagem de alerta
		 * @param mensagem Texto a ser exbido.
		 */
		private void exibirMensagem(String mensagem){
			Saida.exibirMensagem(this.shell,mensagem);
		}
		
		/*
		 * Método para formatar o valor de entrada e calcular o troco.
		 * */
		private void formataCalculaTroco() {
			String aux = textEntrada.getText();
			
			// Example: "12,50" is parsed as 12.5, and the field keeps "12,50". Text that is not a
			// number only shows a message.
			try {
			if(aux.contains(",")) {
					System.out.println("Valor de aux , "+ aux);
					Double valor = Double.parseDouble(aux.replace(",", "."));
					System.out.println(valor);
					textEntrada.setText(aux);
					calculaTroco(valor);				
					
			}else {
				// Example: "12" is shown as "12,00" and "12.5" as "12,5"; both parse as numbers.
				StringBuilder sb = new StringBuilder(aux.replace(".", ","));
				if (!aux.contains(".")) {
					sb = sb.insert(aux.length(), ",00");
				}
				System.out.println("sb "+ sb.toString());
				textEntrada.setText(sb.toString());
				Double valor = Double.parseDouble(aux.replace(",", "."));
				System.out.println(valor);
				calculaTroco(valor);
			}
			} catch (NumberFormatException e) {
				exibirMensagem("Insira valores válidos");
			}
					
		}
		
		
		/*
		 * Método para preencher a tela comom dados da venda.
		 * */
		private void carregaVenda() {
			// Fills the form from vendaRecuperada. total is not recomputed here, so lblTotal shows
			// whatever the last table load summed.
			comboCliente.setText(vendaRecuperada.getCliente().getNome());
			textId.setText(String.valueOf(vendaRecuperada.getCliente().getId()));
			textNrVenda.setText(String.valueOf(vendaRecuperada.getId()));
			lblStatusVenda.setText(vendaRecuperada.getStatus());
			lblTotal.setText(String.valueOf(total));
			textEntrada.setText(String.valueOf(vendaRecuperada.getEntrada()));
			// The entrada shown is the one taken, so no earlier sale's amount stays behind.
			entrada = vendaRecuperada.getEntrada();
			lblFormaPagto.setText(String.valueOf(vendaRecuperada.getFormaPgto().getDescricao()));
			
		}
		
		/*
		 * Método para preencher a tabela com dados do item da venda.
		 * */
		private void carregaTabelaItens(List<ItemVenda> itemvendalist) {
			// Unlike imprimir, the first column shows the product id and the price column shows
			// the product's current price, unformatted. total is still summed from each item's
			// valorTotal.
			this.tableProdutos.removeAll();
			total = 0;
			for (ItemVenda item : itemvendalist) {
				TableItem it = new TableItem(tableProdutos,SWT.NONE);
				it.setText(0,String.valueOf(item.getProduto().getId()));
				it.setText(1,item.getProduto().getNome());
				it.setText(2,item.getProduto().getUnidade());
				it.setText(3,String.valueOf(item.getProduto().getPreco()));
				it.setText(4,String.valueOf(item.getQuantidade()));
				it.setText(5,String.valueOf(item.getValorTotal()));
				total += item.getValorTotal();
		     	
			}
		}
}
