/*
 * Adds behaviour to the sales report window: searching a date period loads sales from the database
 * into the left table, selecting a sale loads its items and total into the right table, and
 * printing passes the current sale list to the Jasper report. vendasPeriodo is the shared state:
 * the search replaces it, the row-selection handler indexes into it and the print handler hands it
 * on. The sale table's rows must therefore stay in that list's order. Listeners are wired in the
 * constructor after the parent has built the widgets, then the window is centred.
 */
package relatorio;

import beans.ItemVenda;
import beans.Venda;

import dao.ItemVendaDao;
import dao.VendaDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

import relatorios.Relatorio;

import saida.Saida;

import uteis.Formatar;
import uteis.Interface;

public class RelatorioVendasAction extends RelatorioVendas {
	
	/**
	 * Running sum of item subtotals; each table load resets it to zero so one sale's total never
	 * carries into the next.
	 */
	double total = 0.00;
	private Formatar decimal = new Formatar();  
	private List<Venda> vendasPeriodo = new ArrayList<Venda>();
	
	/**
	 * Create the application window.
	 */
	public RelatorioVendasAction() {
		super();
		eventoBotao();
		criarJanela();
	}
	
	//configurar e centralizar a janela
	private void criarJanela(){
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
	
	//exibir mensagem da classe saida
	private void exibirMensagem(Shell shell, String msg) {
		Saida.exibirMensagem(shell, msg);
	}	
	
	//carregar itens da venda na tabela
	private void carregaTabelaItens(List<ItemVenda> itens) {
		// Clearing first means only this sale's items are shown; an empty list leaves the table
		// blank and the label reading 0.0.
		tableItens.removeAll();
		total = 0.00;
		for(ItemVenda i: itens) {
			TableItem it = new TableItem(tableItens, SWT.NONE);
			it.setText(0, i.getProduto().getNome());
			it.setText(1, String.valueOf(i.getQuantidade()));
			it.setText(2, i.getProduto().getUnidade());
			it.setText(3, decimal.doubleMoeda(i.getPrecoUnitario()));
			it.setText(4, decimal.doubleMoeda(i.getValorTotal()));
			total = total + i.getValorTotal();
		}
		// Written with String.valueOf, so subtotals 10.0 and 3.5 show as 13.5, without the
		// currency formatting the columns use.
		lblTotal.setText(String.valueOf(total));
	}	
    
	//carregar vendas
	public void carregaTabelaVenda(List<Venda> vendas) {

		// Rows are created in list order, so row i is element i of the list passed in; resetting
		// total makes the label read 0.0 until a sale is chosen.
		tableVenda.removeAll();
		total = 0.00;
		for(Venda v: vendas) {
			TableItem it = new TableItem(tableVenda, SWT.NONE);
			it.setText(0, String.valueOf(v.getId()));
			it.setText(1, v.getDataVenda().toString());

		}	
		lblTotal.setText(String.valueOf(total));
	}	
	// metodo associa com o botão

	private void eventoBotao() {
	
		btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}		
		});		
		
		tableVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {				
				// getSelectionIndex gives -1 when nothing is selected, hence the guard.
				int indice = tableVenda.getSelectionIndex();
				if(indice > -1) {
					Venda venda = vendasPeriodo.get(indice);					
					// Items are read from the database on every selection; nothing is cached.
					List<ItemVenda> itens = new ItemVendaDao().getItemVendaIdVenda(venda.getId());					
					carregaTabelaItens(itens);					
				} 
			}
		});

		textDataInicial.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
			
				// Only an empty field gets today's date, so a typed date survives focus changes;
				// selectAll lets the user type straight over the default.
				if(textDataInicial.getText().isEmpty()) {
					textDataInicial.setText(formatar.dataAtualddMMyyyPadrao());
					textDataInicial.selectAll();
				}				
			}
		});		
		
		textDataFinal.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
			
				if(textDataFinal.getText().isEmpty()) {
					textDataFinal.setText(formatar.dataAtualddMMyyyPadrao());
					textDataFinal.selectAll();
				}				
			}
		});	
		
		btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				Relatorio relatorio = new Relatorio( );
				try {
					// Prints whatever the last search left in vendasPeriodo; before any search
					// that is the empty list from the field initialiser.
					relatorio.geraRelatorioVendas(vendasPeriodo);
				} catch (JRException e1) {
					e1.printStackTrace();
				}				
			}
		});		
				
		btnPesquisar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				exibirMensagem(shell, "Carregando....!!");	
			
				// Resetting before parsing means a bad date leaves an empty list, which clears the
				// sale table below.
				vendasPeriodo = new ArrayList<Venda>();	
				try {
					// A blank or malformed start date throws ParseException here, before the end
					// date is read.
					Date dat1 = sdf.parse(textDataInicial.getText());
					// sem data final, pesquisa apenas a data inicial
					Date dat2 = textDataFinal.getText().isEmpty() ? dat1 : sdf.parse(textDataFinal.getText());

					vendasPeriodo = new VendaDao().getListaPeriodo(dat1, dat2);			    
					
				} catch (ParseException e) {
 					e.printStackTrace();
 					exibirMensagem(shell, "Data inválida! Use dd/MM/yyyy.");
				}
					String relatorio = "";
				for(Venda v: vendasPeriodo) {
					// Each loaded sale date is also written to standard output.
					System.out.println(v.getDataVenda());
					relatorio = relatorio + v.getId() +" " +  v.getDataVenda() + "\n";
				}
					// An empty result empties the sale table too, so it always matches the list.
					carregaTabelaVenda(vendasPeriodo); 
			}
		});
	}	
	/**
	 * Entry point that opens this window on its own.
	 */
	public static void main(String[] args) {
		new RelatorioVendasAction();
	}

}
