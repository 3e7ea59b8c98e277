/*
 * Builds an SWT point-of-sale checkout window. The constructor calls createContents, which creates
 * a shell and places four groups on a composite that uses absolute positioning: sale details with
 * a nested customer group, a products table, payment details, and a side table of comandas. No
 * listeners or data loading happen here. Widgets that other code may fill or read are kept in
 * protected fields, while fixed captions stay local variables. The shell is created but never
 * opened here, so a caller must open it and run the display's event loop.
 */
package views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class Caixa {

	/**
	 * Stays null until createContents runs. Because the constructor calls it, the shell and every
	 * protected widget field are set once construction returns.
	 */
	protected Shell shell;
	protected Text textNrVenda;
	protected Text textDesconto;
	protected Table tableProdutos;
	protected Text textQtdeParcelas;
	protected Text textEntrada;
	protected Button btnCancelar;
	protected Button btnImprimir;
	protected Label lblStatusVenda;
	protected Combo comboCliente;
	protected Text textId;
	protected Label lblTotal;
	protected Label lblTroco;
	protected Table tableComandas;
	protected Combo comboFormaPgto;
	protected Label lblFormaPagto;

	/**
	 * Create the application window.
	 */
	public Caixa() {
		createContents();
	}

	/**
	 * Create contents of the application window.
	 */
	protected void createContents() {
		shell = new Shell();
		shell.setSize(1151, 703);
		shell.setText("SWT Application");
		// FillLayout with a single child stretches the composite to the shell's whole client area.
		shell.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(shell, SWT.BORDER);
		// With a null layout, every child must be given explicit bounds through setBounds, in
		// pixels relative to its parent. Resizing the window neither moves nor stretches them.
		composite.setLayout(null);
		
		Group grpDetalhesDaVenda = new Group(composite, SWT.NONE);
		grpDetalhesDaVenda.setText("Detalhes da Venda");
		// The three left-hand groups stack vertically: details spans y 10 to 259 (10+249),
		// products 270 to 400, and payment 419 to 655.
		grpDetalhesDaVenda.setBounds(23, 10, 888, 249);
		
		Label lblNewLabel = new Label(grpDetalhesDaVenda, SWT.NONE);
		lblNewLabel.setBounds(35, 28, 81, 25);
		lblNewLabel.setText("Nº Venda");
		
		textNrVenda = new Text(grpDetalhesDaVenda, SWT.BORDER);
		textNrVenda.setBounds(335, 25, 136, 31);
		
		Label lblNewLabel_2 = new Label(grpDetalhesDaVenda, SWT.NONE);
		lblNewLabel_2.setBounds(35, 77, 145, 25);
		lblNewLabel_2.setText("Total da Venda");
		
		lblTotal = new Label(grpDetalhesDaVenda, SWT.NONE);
		lblTotal.setBounds(210, 77, 261, 25);
		// The starting text is just the widget's own name. The same pattern applies to
		// lblStatusVenda, lblTroco and lblFormaPagto.
		lblTotal.setText("lblTotalVenda");
		
		lblStatusVenda = new Label(grpDetalhesDaVenda, SWT.NONE);
		lblStatusVenda.setBounds(648, 60, 177, 25);
		lblStatusVenda.setText("lblStatusVenda");
		
		// This group is nested inside the details group, so its position (46, 153) is measured
		// from the details group, not from the composite.
		Group grpCliente = new Group(grpDetalhesDaVenda, SWT.NONE);
		grpCliente.setText("Cliente");
		grpCliente.setBounds(46, 153, 796, 86);
		
		comboCliente = new Combo(grpCliente, SWT.NONE);
		comboCliente.setBounds(303, 25, 490, 33);
		
		Label lblNewLabel_5 = new Label(grpCliente, SWT.NONE);
		lblNewLabel_5.setBounds(3, 29, 81, 25);
		lblNewLabel_5.setText("Codigo");
		
		textId = new Text(grpCliente, SWT.BORDER);
		textId.setBounds(128, 26, 136, 31);
		
		Group grpDetalhesDoPagamento = new Group(composite, SWT.NONE);
		grpDetalhesDoPagamento.setText("Detalhes do Pagamento");
		grpDetalhesDoPagamento.setBounds(23, 419, 888, 236);
		
		Label lblNewLabel_1 = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblNewLabel_1.setBounds(35, 29, 96, 25);
		lblNewLabel_1.setText("Pago com:");
		
		comboFormaPgto = new Combo(grpDetalhesDoPagamento, SWT.NONE);
		comboFormaPgto.setBounds(159, 25, 312, 33);
		
		Label lblNewLabel_4 = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblNewLabel_4.setBounds(35, 88, 109, 25);
		lblNewLabel_4.setText("Desconto:%");
		
		textDesconto = new Text(grpDetalhesDoPagamento, SWT.BORDER);
		textDesconto.setBounds(335, 88, 136, 31);
		
		// This is the only radio button in its parent; the two push buttons do not count. No
		// sibling radio can clear it, so once it is selected it stays selected.
		Button btnParcelas = new Button(grpDetalhesDoPagamento, SWT.RADIO);
		btnParcelas.setBounds(555, 29, 91, 25);
		btnParcelas.setText("Parcelas");
		
		textQtdeParcelas = new Text(grpDetalhesDoPagamento, SWT.BORDER);
		textQtdeParcelas.setBounds(674, 29, 80, 31);
		// Starts at one installment.
		textQtdeParcelas.setText("1");
		
		Label lblNewLabel_6 = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblNewLabel_6.setBounds(35, 153, 81, 25);
		lblNewLabel_6.setText("Entrada:");
		
		textEntrada = new Text(grpDetalhesDoPagamento, SWT.BORDER);
		textEntrada.setBounds(335, 147, 136, 31);
		
		Label lblNewLabel_7 = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblNewLabel_7.setBounds(35, 208, 81, 25);
		lblNewLabel_7.setText("lblTroco");
		
		lblTroco = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblTroco.setBounds(122, 208, 349, 25);
		lblTroco.setText("lblTroco");
		
		btnImprimir = new Button(grpDetalhesDoPagamento, SWT.NONE);
		btnImprimir.setBounds(556, 102, 105, 89);
		btnImprimir.setText("Imprimir");
		
		btnCancelar = new Button(grpDetalhesDoPagamento, SWT.NONE);
		btnCancelar.setBounds(684, 102, 105, 89);
		btnCancelar.setText("Cancelar");
		
		lblFormaPagto = new Label(grpDetalhesDoPagamento, SWT.NONE);
		lblFormaPagto.setBounds(588, 208, 170, 25);
		lblFormaPagto.setText("lblFormaPgto");
		
		Group grpProdutosDaVenda = new Group(composite, SWT.NONE);
		grpProdutosDaVenda.setText("Produtos da Venda");
		grpProdutosDaVenda.setBounds(23, 270, 888, 130);
		
		// FULL_SELECTION highlights the whole row instead of only the first cell.
		tableProdutos = new Table(grpProdutosDaVenda, SWT.BORDER | SWT.FULL_SELECTION);
		tableProdutos.setBounds(3, 25, 882, 102);
		tableProdutos.setHeaderVisible(true);
		tableProdutos.setLinesVisible(true);
		
		// Column index follows creation order: 0 Código, 1 Descrição, 2 Unidade, 3 Preço Unitário,
		// 4 QTDE, 5 Total. Code that fills rows by index must match this order. The widths sum to
		// 876, which fits inside the 882-pixel table.
		TableColumn tblclmnNewColumn = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("Código");
		
		TableColumn tblclmnNewColumn_1 = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn_1.setWidth(361);
		tblclmnNewColumn_1.setText("Descrição");
		
		TableColumn tblclmnNewColumn_2 = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn_2.setWidth(100);
		tblclmnNewColumn_2.setText("Unidade");
		
		TableColumn tblclmnNewColumn_3 = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn_3.setWidth(124);
		tblclmnNewColumn_3.setText("Preço Unitário");
		
		TableColumn tblclmnNewColumn_4 = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn_4.setWidth(91);
		tblclmnNewColumn_4.setText("QTDE");
		
		TableColumn tblclmnNewColumn_5 = new TableColumn(tableProdutos, SWT.NONE);
		tblclmnNewColumn_5.setWidth(100);
		tblclmnNewColumn_5.setText("Total");
		
		Group grpComandas = new Group(composite, SWT.NONE);
		grpComandas.setText("Comandas");
		grpComandas.setBounds(921, 10, 432, 645);
		
		// The four column widths total 92+100+99+110 = 401 pixels, more than the 385-pixel table
		// width, so the last column is partly clipped until the user scrolls.
		tableComandas = new Table(grpComandas, SWT.BORDER | SWT.FULL_SELECTION);
		tableComandas.setBounds(3, 25, 385, 590);
		tableComandas.setHeaderVisible(true);
		tableComandas.setLinesVisible(true);
		
		// Created first despite its suffix, so Comanda is column 0, followed by Nº Venda, Status
		// and Funcionário.
		TableColumn tblclmnNewColumn_8 = new TableColumn(tableComandas, SWT.NONE);
		tblclmnNewColumn_8.setWidth(92);
		tblclmnNewColumn_8.setText("Comanda");
		
		TableColumn tblclmnNewColumn_6 = new TableColumn(tableComandas, SWT.NONE);
		tblclmnNewColumn_6.setWidth(100);
		tblclmnNewColumn_6.setText("Nº Venda");
		
		TableColumn tblclmnNewColumn_7 = new TableColumn(tableComandas, SWT.NONE);
		tblclmnNewColumn_7.setWidth(99);
		tblclmnNewColumn_7.setText("Status");
		
		TableColumn tblclmnFuncionario = new TableColumn(tableComandas, SWT.NONE);
		tblclmnFuncionario.setWidth(110);
		tblclmnFuncionario.setText("Funcionário");

	}
}
