/*
 * Receipt screen for one sale. It reads the sale and its items through the DAOs, then fills the
 * inherited widgets with the client, the sale id, the item total, the entrada, the payment form
 * and the change, and lists every item in the table. A sale arrives either as the id given to the
 * constructor or as an id typed into textIdVenda followed by Enter. Both paths overwrite the
 * shared fields vendaRecuperada, itens and formaPagamentoRecuperada, then redraw the same widgets.
 * Listeners are attached in eventoBotao before criarJanela hands the shell to the Interface
 * helpers.
 */
package views;

import beans.FormaPagamento;
import beans.ItemVenda;
import beans.Venda;

import dao.ClienteDao;
import dao.FormaPagtoDao;
import dao.ItemVendaDao;
import dao.VendaDao;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.Interface;
import uteis.Tecla;

public class RecebimentoAction extends Recebimento {
	/**
	 * Starts as an empty Venda, so the alter button can read an id even when no sale was loaded.
	 */
	private Venda vendaRecuperada = new Venda();
	/**
	 * Items of the sale on screen, replaced on each load; still null when the screen is opened
	 * without a sale.
	 */
	private List<ItemVenda> itens;
	private FormaPagamento formaPagamentoRecuperada;	
	/**
	 * Listeners are attached first, then the sale and its items are read, and the widgets are
	 * filled from them before the window is shown. carregaDadosShell needs itens to be loaded
	 * already.
	 */
	public RecebimentoAction(int idVenda) {
		eventoBotao();
		vendaRecuperada = new VendaDao().getVendaId(idVenda);
		itens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
		carregaDadosShell();
		criarJanela();
	}
	
	/**
	 * Opens the screen with no sale; a sale can be loaded later by pressing Enter in the sale id
	 * field.
	 */
	public RecebimentoAction() {
		eventoBotao();
		criarJanela();
	}
	/**
	 * Fills the widgets from vendaRecuperada and itens, so it must run after both are loaded. The
	 * discount is always shown as 0, and the change is entrada minus the item total: entrada 50.0
	 * with a total of 42.5 shows 7.5.
	 */
	private void carregaDadosShell() {
		new ClienteDao().getClienteId(vendaRecuperada.getCliente().getId());
		comboCli.setText(String.valueOf(vendaRecuperada.getCliente().getNome()));
		textIdVenda.setText(String.valueOf(vendaRecuperada.getId()));
		
		calculaTotalVenda(itens);
		
		lblTotVenda.setText(String.valueOf(calculaTotalVenda(itens)));
		textDesconto.setText(String.valueOf(0));
		textEntrada.setText(String.valueOf(vendaRecuperada.getEntrada()));
		carregarItens();
		
		formaPagamentoRecuperada = new FormaPagtoDao().getFormaPgtoId(vendaRecuperada.getFormaPgto().getId());
		comboFormaPagto.setText(vendaRecuperada.getFormaPgto().getDescricao());
		lblTroco.setText(String.valueOf( vendaRecuperada.getEntrada() - calculaTotalVenda(itens)));
	}
	
	/**
	 * Sums the line values by unit. A "UN" item adds price times quantity, and a "KG" item divides
	 * that product by 1000: price 20.0 with quantity 250 adds 5.0. A unit containing neither text
	 * adds nothing, and an empty list returns 0.0.
	 */
	private double calculaTotalVenda(List<ItemVenda> itens) {
		double total = 0.0;
		for(ItemVenda it : itens) {
			if(it.getProduto().getUnidade().contains("UN")) {
				total += it.getPrecoUnitario() * it.getQuantidade();
			}
			if(it.getProduto().getUnidade().contains("KG")) {
				total += (it.getPrecoUnitario() * it.getQuantidade() / 1000);
			}
		}
		System.out.println("Total da venda calculado ...." + total);
		return total;			
	}

	/**
	 * Clears the table and writes one row per item: id, name, quantity, unit price, and in column
	 * 4 the line total computed as in calculaTotalVenda. For KG items it also stores that value in
	 * the item's valorTotal.
	 */
	private void carregarItens() {
		tableItem.removeAll();
		for(ItemVenda i : itens) {
			System.out.println("Item " + i.getProduto().getNome());
			TableItem it = new TableItem(tableItem, SWT.NONE);
			it.setText(0, String.valueOf(i.getId()));
			it.setText(1, String.valueOf(i.getProduto().getNome()) );
			it.setText(2, String.valueOf(i.getQuantidade()) );
			it.setText(3, String.valueOf(i.getPrecoUnitario()) );
			if(i.getProduto().getUnidade().contains("UN")) {
				it.setText(4, String.valueOf(i.getPrecoUnitario()  * i.getQuantidade() ) );
			}
			if(i.getProduto().getUnidade().contains("KG")) {
				i.setValorTotal(i.getPrecoUnitario() * i.getQuantidade() / 1000 );
				it.setText(4, String.valueOf(i.getPrecoUnitario() * i.getQuantidade() / 1000 ) ) ;
			}						
		}
		
	}
	
		/**
		 * Wires the alter button, the client search button and the Enter key in the sale id field.
		 */
		public void eventoBotao() {
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					alterarVenda();
				}

				// Only a loaded sale (id above -1) can be altered.
				private void alterarVenda() {
					if(vendaRecuperada.getId() > -1) {	
						exibirMensagem("Alterando");
					}else {
						exibirMensagem("É necessário");
					}
				}
			
			});
			
			btnPesquisaCli.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {					
					// The receipt window is disposed before the client search opens, so anything
					// loaded here is discarded.
					shell.dispose();
					new PesquisaClienteAction();					
				}
			});
			
			textIdVenda.addKeyListener(new KeyAdapter(){

				@Override
				public void keyPressed(KeyEvent event) {
					// Only Enter starts the lookup; other keys are ignored.
					if(new Tecla().Enter(event)) {
						pesquisaVendaId();
					}
				}

				// Repeats the constructor's load path, but the payment description comes from the
				// FormaPagamento read from the DAO. Integer.valueOf throws NumberFormatException
				// when the field is not a number.
				private void pesquisaVendaId() {
					vendaRecuperada = new VendaDao().getVendaId(Integer.valueOf(textIdVenda.getText()));
					itens = new ItemVendaDao().getItemVendaIdVenda(vendaRecuperada.getId());
					comboCli.setText(String.valueOf(vendaRecuperada.getCliente().getNome()));
					formaPagamentoRecuperada = new FormaPagtoDao().getFormaPgtoId(vendaRecuperada.getFormaPgto().getId());
					textIdVenda.setText(String.valueOf(vendaRecuperada.getId()));
					calculaTotalVenda(itens);
					lblTotVenda.setText(String.valueOf(calculaTotalVenda(itens)));
					textDesconto.setText(String.valueOf(0));
					textEntrada.setText(String.valueOf(vendaRecuperada.getEntrada()));
					comboFormaPagto.setText(formaPagamentoRecuperada.getDescricao());
					carregarItens();
					lblTroco.setText(String.valueOf(vendaRecuperada.getEntrada() - calculaTotalVenda(itens)));
				}
				
			});
	
		}
	/**
	 * Centers the shell as a modal window and passes it to Interface.manterJanelaShell.
	 */
	public void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}

	public static void main(String[] args) {
		new RecebimentoAction();
	}
	
	/**
	 * Shows the message with this screen's shell as parent.
	 */
	private void exibirMensagem(String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}
}
