/*
 * Builds the sales report window with SWT: a period group with start and end date fields and a
 * search button, a sales table, a sale-items table beside it, a total label, a print button and a
 * large title. Every widget is placed with absolute pixel bounds. The constructor only creates
 * widgets and attaches no listeners, so all behaviour comes from a subclass that uses the
 * protected fields after super() returns. The date format and formatter are shared with that
 * subclass for parsing and display.
 */
package relatorio;

import java.text.SimpleDateFormat;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

import uteis.Formatar;

public class RelatorioVendas {

	protected Shell shell;
	protected Text textDataInicial;
	protected Text textDataFinal;		
	protected Formatar formatar = new  Formatar(); 
	/**
	 * Day/month/four-digit-year pattern, e.g. 05/03/2024; SimpleDateFormat is lenient by default,
	 * so 31/02/2024 rolls over to 02/03/2024 instead of failing.
	 */
	protected SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	protected Button btnPesquisar;
	protected Table tableVenda;
	protected Table tableItens;
	protected Button btnImprimir;
	protected Label lblTotal;

	/**
	 * Create the window.
	 */
	public RelatorioVendas() {
		createContents();
		
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();
		// The manager must exist before the title label near the end asks it for a font; owning it
		// by the shell disposes that font together with the window.
		createResourceManager();
		shell.setSize(760, 763);
		shell.setText("Relatório de Vendas");
		// With a null layout each child keeps the bounds set below, and resizing the shell neither
		// moves nor stretches them.
		shell.setLayout(null);
		
		Group grpPerodo = new Group(shell, SWT.NONE);
		grpPerodo.setText("Período");
		grpPerodo.setBounds(0, 67, 731, 99);
		
		Label lblNewLabel = new Label(grpPerodo, SWT.NONE);
		lblNewLabel.setBounds(10, 36, 70, 25);
		lblNewLabel.setText("Data Inicial");
		
		Label lblNewLabel_1 = new Label(grpPerodo, SWT.NONE);
		lblNewLabel_1.setBounds(255, 36, 101, 25);
		lblNewLabel_1.setText("Data Final");
		
		textDataInicial = new Text(grpPerodo, SWT.BORDER);
		textDataInicial.setBounds(86, 38, 134, 21);
		
		textDataFinal = new Text(grpPerodo, SWT.BORDER);
		textDataFinal.setBounds(362, 38, 134, 21);
		
		btnPesquisar = new Button(grpPerodo, SWT.NONE);
		btnPesquisar.setBounds(527, 36, 134, 25);
		btnPesquisar.setText("Pesquisar");
		
		// The subclass fills rows in the same order as its searched sale list and uses a row's
		// selection index as the index into that list.
		tableVenda = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		tableVenda.setBounds(0, 181, 207, 475);
		tableVenda.setHeaderVisible(true);
		tableVenda.setLinesVisible(true);
		
		TableColumn tblclmnVendaN = new TableColumn(tableVenda, SWT.NONE);
		tblclmnVendaN.setWidth(100);
		tblclmnVendaN.setText("Venda nº");
		
		TableColumn tblclmnData = new TableColumn(tableVenda, SWT.NONE);
		tblclmnData.setWidth(100);
		tblclmnData.setText("Data");
		
		// Column order here (product, quantity, unit, price, subtotal) matches the setText indices
		// 0 to 4 used when the subclass loads items.
		tableItens = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		tableItens.setBounds(213, 181, 518, 262);
		tableItens.setHeaderVisible(true);
		tableItens.setLinesVisible(true);
		
		TableColumn tblclmnItens = new TableColumn(tableItens, SWT.NONE);
		tblclmnItens.setWidth(100);
		tblclmnItens.setText("Produto ");
		
		TableColumn tblclmnNewColumn_1 = new TableColumn(tableItens, SWT.NONE);
		tblclmnNewColumn_1.setWidth(100);
		tblclmnNewColumn_1.setText("Qtde");
		
		TableColumn tblclmnNewColumn_2 = new TableColumn(tableItens, SWT.NONE);
		tblclmnNewColumn_2.setWidth(100);
		tblclmnNewColumn_2.setText("UN/KG");
		
		TableColumn tblclmnNewColumn = new TableColumn(tableItens, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("Preço");
		
		TableColumn tblclmnNewColumn_3 = new TableColumn(tableItens, SWT.NONE);
		tblclmnNewColumn_3.setWidth(100);
		tblclmnNewColumn_3.setText("Subtotal");
		
		// Placeholder text until a search or a sale selection writes the running total.
		lblTotal = new Label(shell, SWT.NONE);
		lblTotal.setBounds(0, 683, 100, 31);
		lblTotal.setText("New Label");
		
		btnImprimir = new Button(shell, SWT.NONE);
		btnImprimir.setBounds(302, 684, 90, 30);
		btnImprimir.setText("Imprimir");
		
		Label lblNewLabel_2 = new Label(shell, SWT.NONE);
		lblNewLabel_2.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 28, SWT.BOLD)));
		lblNewLabel_2.setBounds(0, 0, 449, 61);
		lblNewLabel_2.setText("Manutenção de Vendas");

	}	
	/**
	 * Stays null until createResourceManager runs, so createContents must call that before
	 * building the title font.
	 */
	private LocalResourceManager localResourceManager;
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
