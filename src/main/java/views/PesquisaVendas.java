/*
 * Builds a sales-maintenance window with SWT and JFace, placing every widget at fixed pixel
 * coordinates. The window holds a date-range search bar, a list of sales beside a list of the
 * selected sale's items, a row for entering item quantities, total and amount-paid fields with a
 * change label, consumer name and document fields, and print and save buttons. The constructor
 * builds the whole widget tree at once. No listeners are attached here: the widgets are kept in
 * protected fields so that code in the same package or a subclass can read them and add behaviour.
 */
package views;

import java.text.SimpleDateFormat;

import org.eclipse.jface.resource.ColorDescriptor;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

import uteis.Formatar;

public class PesquisaVendas {
	protected Shell shell;
	protected Text textDataInicial;
	protected Text textDataFinal;
	protected Formatar formatar = new Formatar();
	/**
	 * Date pattern with a two-digit day, a two-digit month and a four-digit year, separated by
	 * slashes.
	 */
	protected SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	protected Button btnPesquisar;
	protected Table tableVenda;
	protected Table tableItens;
	protected Button btnImprimir;
	protected Button btnSalvar;
	protected Label lblTotal;
	/**
	 * Owns every font and colour made below; it is bound to the shell, so those resources are
	 * released when the shell is disposed.
	 */
	protected LocalResourceManager localResourceManager;
	protected Text textEntrada;
	protected Text textTotal;
	protected Label lblTroco;
	protected Text textNomeCupom;
	protected Text textDocCupom;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	protected Text textIdLivro;
	private Composite composite;
	private Label lblNewLabel_8;
	private Composite composite_1;
	protected Text textQuantidade;
	protected Label lblProdutoSelecionado;
	private Label lblNewLabel_10;
	protected Button btnNewButton;

	/**
	 * Create contents of the window.
	 */
	public PesquisaVendas() {		
		// All widgets exist as soon as construction ends, so callers can reach the protected
		// fields straight away.
		createContents();
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();		
		// Must run after the shell exists, because the manager is tied to it, and before any font
		// or colour lookup below, because those calls go through localResourceManager and would
		// fail on a null field.
		createResourceManager();
		shell.setSize(824, 808);
		shell.setText("CPF/CNPJ consumidor");
		// A null layout means no automatic sizing: every child must get explicit setBounds or it
		// keeps a zero size and stays invisible.
		shell.setLayout(null);

		Group grpPerodo = new Group(shell, SWT.NONE);
		grpPerodo.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		grpPerodo.setText("Período");
		grpPerodo.setBounds(0, 67, 808, 99);

		Label lblNewLabel = new Label(grpPerodo, SWT.NONE);

		lblNewLabel.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel.setBounds(10, 36, 89, 25);
		lblNewLabel.setText("Data Inicial");

		Label lblNewLabel_1 = new Label(grpPerodo, SWT.NONE);

		lblNewLabel_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel_1.setBounds(255, 36, 101, 25);
		lblNewLabel_1.setText("Data Final");

		textDataInicial = new Text(grpPerodo, SWT.BORDER);
		textDataInicial.setBounds(105, 38, 115, 21);

		textDataFinal = new Text(grpPerodo, SWT.BORDER);
		textDataFinal.setBounds(362, 38, 134, 21);

		btnPesquisar = new Button(grpPerodo, SWT.NONE);
		btnPesquisar.setBounds(527, 36, 134, 25);
		btnPesquisar.setText("Pesquisar");

		// Left column at x 0, 207 pixels wide; the items panel starts at x 213, which leaves a
		// 6-pixel gap between them.
		composite_1 = new Composite(shell, SWT.NONE);
		composite_1.setBounds(0, 181, 207, 487);
		
		tableVenda = new Table(composite_1, SWT.BORDER | SWT.FULL_SELECTION);
		tableVenda.setBounds(0, 0, 207, 448);
		tableVenda.setHeaderVisible(true);
		tableVenda.setLinesVisible(true);

		// Two 100-pixel columns take up 200 of the table's 207 pixels.
		TableColumn tblclmnVendaN = new TableColumn(tableVenda, SWT.NONE);
		tblclmnVendaN.setWidth(100);
		tblclmnVendaN.setText("Venda nº");

		TableColumn tblclmnData = new TableColumn(tableVenda, SWT.NONE);
		tblclmnData.setWidth(100);
		tblclmnData.setText("Data");
		
		// SWT.BORDER draws a frame around the item table, the quantity row and the hint text as
		// one unit.
		composite = new Composite(shell, SWT.BORDER);
		composite.setBounds(213, 180, 531, 262);
		// Coordinates inside this composite are relative to it, so x 6 here lies at x 219 in the
		// shell.
		tableItens = new Table(composite, SWT.BORDER | SWT.FULL_SELECTION);
		tableItens.setBounds(6, 0, 518, 176);
		tableItens.setHeaderVisible(true);
		tableItens.setLinesVisible(true);

		// Column order is product, quantity, unit, price, subtotal; five 100-pixel columns total
		// 500 pixels, inside the table's 518.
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
		
		lblNewLabel_8 = new Label(composite, SWT.NONE);
		lblNewLabel_8.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(255, 0, 0))));
		lblNewLabel_8.setBounds(6, 226, 518, 15);
		lblNewLabel_8.setText("Para excluir um Item e pressione DELETE ");
		
		// Sits on the row under the item table (y 178, the table's height being 176), between the
		// label at x 306 and the Add button at x 449.
		textQuantidade = new Text(composite, SWT.BORDER);
		textQuantidade.setBounds(369, 178, 76, 35);
		
		// The placeholder text stays until other code replaces it.
		lblProdutoSelecionado = new Label(composite, SWT.NONE);
		lblProdutoSelecionado.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 0, 255))));
		lblProdutoSelecionado.setBounds(6, 178, 294, 35);
		lblProdutoSelecionado.setText("New Label");
		
		lblNewLabel_10 = new Label(composite, SWT.NONE);
		lblNewLabel_10.setBounds(306, 178, 55, 35);
		lblNewLabel_10.setText("QTDE");
		
		btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.setBounds(449, 183, 75, 25);
		btnNewButton.setText("Add");

		// Placed on the bottom button row at y 728, together with the print and save buttons.
		lblTotal = new Label(shell, SWT.NONE);
		lblTotal.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblTotal.setBounds(229, 728, 100, 31);
		lblTotal.setText("New Label");

		btnImprimir = new Button(shell, SWT.NONE);
		btnImprimir.setBounds(346, 728, 90, 30);
		btnImprimir.setText("Imprimir");

		Label lblNewLabel_2 = new Label(shell, SWT.NONE);
		lblNewLabel_2.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 28, SWT.BOLD)));
		lblNewLabel_2.setBounds(0, 0, 449, 61);
		lblNewLabel_2.setText("Manutenção de Vendas");

		// Placed to the right of the total field: the total spans x 213 to 442 and this field
		// starts at x 467, both at y 490 and both 49 pixels tall.
		textEntrada = new Text(shell, SWT.BORDER);
		textEntrada.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 0, 255))));
		textEntrada.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));
		textEntrada.setBounds(467, 490, 229, 49);

		textTotal = new Text(shell, SWT.BORDER);
		textTotal.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));
		textTotal.setBounds(213, 490, 229, 49);

		// Placed right under the two 49-pixel fields (490 + 49 = 539, label at 542); its
		// placeholder text stays until other code sets it.
		lblTroco = new Label(shell, SWT.NONE);
		lblTroco.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(255, 0, 0))));
		lblTroco.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));
		lblTroco.setBounds(213, 542, 308, 55);
		lblTroco.setText("New Label");

		btnSalvar = new Button(shell, SWT.NONE);
		btnSalvar.setText("Salvar");
		btnSalvar.setBounds(512, 728, 158, 30);

		// Paired with the document field on the same row (y 634); the labels above them sit at y
		// 603.
		textNomeCupom = new Text(shell, SWT.BORDER);
		textNomeCupom.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 13, SWT.NORMAL)));
		textNomeCupom.setBounds(213, 634, 308, 34);

		textDocCupom = new Text(shell, SWT.BORDER);
		textDocCupom.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 13, SWT.NORMAL)));
		textDocCupom.setBounds(552, 634, 150, 34);

		lblNewLabel_3 = new Label(shell, SWT.NONE);
		lblNewLabel_3.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel_3.setBounds(213, 603, 179, 25);
		lblNewLabel_3.setText("Nome do consumidor");

		lblNewLabel_4 = new Label(shell, SWT.NONE);
		lblNewLabel_4.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel_4.setText("Total");
		lblNewLabel_4.setBounds(213, 448, 150, 28);

		lblNewLabel_5 = new Label(shell, SWT.NONE);
		lblNewLabel_5.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel_5.setText("Entrada");
		lblNewLabel_5.setBounds(469, 449, 150, 27);

		lblNewLabel_6 = new Label(shell, SWT.NONE);
		lblNewLabel_6.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.BOLD)));
		lblNewLabel_6.setText("Documento");
		lblNewLabel_6.setBounds(552, 603, 179, 25);
		
		Label lblNewLabel_7 = new Label(shell, SWT.NONE);
		lblNewLabel_7.setBounds(27, 680, 55, 15);
		lblNewLabel_7.setText("Id Lancamento:");
		
		textIdLivro = new Text(shell, SWT.BORDER);
		textIdLivro.setBounds(100, 680, 76, 21);
		
	}
	/**
	 * Passing the shell as owner ties the lifetime of every created resource to that shell.
	 */
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
