/*
 * Builds a fixed-size product search window whose controls are exposed as protected fields so
 * subclasses and classes in the views package can read inputs and attach behaviour. The shell uses
 * FormLayout with pixel offsets from its top-left corner, stacking a title, a search group with
 * absolutely placed fields, a product table, a selection label with a quantity field, and a
 * Limpar/Confirmar button row. Everything is built once by the constructor; the resource manager
 * must be created right after the shell and before any font or colour is requested from it.
 */
package views;

import org.eclipse.jface.resource.ColorDescriptor;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

import swt.SWTResourceManager;

public class PesquisaProdutos {

	protected Shell shell;
	protected Button btnLimpar;
	protected Button btnConfirmar;
	protected Label lblCampo;
	protected Combo comboNome;
	protected Label lblCliSelection;
	protected Text textPreco;
	private Label lblValor;
	protected Text textValidade;
	protected Combo comboUnidade;
	private Label lblNewLabel_1;
	protected Table tableProduto;
	private TableColumn tblclmnNewColumn;
	private TableColumn tblclmnNewColumn_1;
	private TableColumn tblclmnNewColumn_2;
	private TableColumn tblclmnNewColumn_3;
	private TableColumn tblclmnNewColumn_4;
	private TableColumn tblclmnNewColumn_5;
	private TableColumn tblclmnNewColumn_6;
	protected Text textId;
	private Label lblNewLabel_2;
	private Label lblNewLabel;
	private Label lblNewLabel_3;
	protected Text textFabricacao;
	private Label lblNewLabel_5;
	protected Text textEstoque;
	protected Text textBarcode;
	private Label lblNewLabel_6;
	private TableColumn tblclmnBarras;
	protected Button btnRadioButton;
	protected Button btnRadioComum;
	private Group grpTipoDeCadastro;
	private LocalResourceManager localResourceManager;
	private Label lblNewLabel_7;
	private Label lblNewLabel_4;
	protected Text textQtde;

	/**
	 * Create the application window.
	 */
	public PesquisaProdutos() {
		// The shell exists, fully populated, as soon as construction returns.
		createContents();
	}

	/**
	 * Initialize the contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();
		// Must run after the shell is created, because the manager is bound to the shell, and
		// before the first localResourceManager.create call below, which would otherwise hit a
		// null field.
		createResourceManager();
		// With every FormAttachment below using numerator 0, all positions are fixed pixel
		// offsets, so resizing the shell moves nothing.
		shell.setSize(1160, 828);
		shell.setText("Cadastro de Produtos Empresa Exemplo");
		shell.setLayout(new FormLayout());
		
		Group grpPesquisa = new Group(shell, SWT.NONE);
		FormData fd_grpPesquisa = new FormData();
		// FormAttachment(0, n) means n pixels from the top or left edge, so this group occupies y
		// 109 to 371 and x 0 to 1142.
		fd_grpPesquisa.bottom = new FormAttachment(0, 371);
		fd_grpPesquisa.right = new FormAttachment(0, 1142);
		fd_grpPesquisa.top = new FormAttachment(0, 109);
		fd_grpPesquisa.left = new FormAttachment(0);
		grpPesquisa.setLayoutData(fd_grpPesquisa);
		grpPesquisa.setForeground(Display.getCurrent().getSystemColor(21));
		grpPesquisa.setText("Preencha um campos para pesquisar");
		// No layout manager, so every child below must be placed with setBounds or it will not be
		// shown at a usable size.
		grpPesquisa.setLayout(null);
		
		lblNewLabel_6 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_6.setBounds(38, 40, 66, 20);
		lblNewLabel_6.setText("codigo/id");
		
		textBarcode = new Text(grpPesquisa, SWT.BORDER);
		textBarcode.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textBarcode.setBackground(Display.getCurrent().getSystemColor(31));
		textBarcode.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(255, 255, 255))));
		textBarcode.setBounds(146, 34, 165, 33);
		
		lblNewLabel_1 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_1.setBounds(634, 100, 56, 20);
		lblNewLabel_1.setText("Unidade");
		
		comboUnidade = new Combo(grpPesquisa, SWT.NONE);
		comboUnidade.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		comboUnidade.setBounds(715, 93, 57, 28);
		// Combo with SWT.NONE is editable, so these two items are suggestions and the text may
		// hold any other unit typed by the user.
		comboUnidade.setItems(new String[] {"UN", "KG"});
		// Index 0 makes "UN" the initial unit.
		comboUnidade.select(0);
		
		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setBounds(38, 99, 64, 20);
		lblCampo.setText("Nome");
		
		comboNome = new Combo(grpPesquisa, SWT.NONE);
		comboNome.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		comboNome.setBounds(146, 93, 447, 33);
		comboNome.setToolTipText("Selecione o cliente na tabela");
		
		lblValor = new Label(grpPesquisa, SWT.NONE);
		lblValor.setBounds(38, 160, 37, 20);
		lblValor.setText("Pre\u00E7o");
		
		textPreco = new Text(grpPesquisa, SWT.BORDER);
		textPreco.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textPreco.setBounds(146, 154, 165, 33);
		
		lblNewLabel = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel.setBounds(42, 218, 71, 20);
		lblNewLabel.setText("Fabrica\u00E7\u00E3o");
		
		textFabricacao = new Text(grpPesquisa, SWT.BORDER);
		textFabricacao.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textFabricacao.setBounds(148, 211, 165, 33);
		
		lblNewLabel_3 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_3.setBounds(351, 218, 83, 20);
		lblNewLabel_3.setText("Validade at\u00E9");
		
		textValidade = new Text(grpPesquisa, SWT.BORDER);
		textValidade.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textValidade.setBounds(478, 218, 165, 33);
		
		lblNewLabel_5 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_5.setBounds(690, 218, 53, 20);
		lblNewLabel_5.setText("Estoque");
		
		textEstoque = new Text(grpPesquisa, SWT.BORDER);
		textEstoque.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textEstoque.setBounds(780, 218, 109, 33);
		// Starts at "1" rather than empty, so a reader of this field gets a number until the user
		// edits it.
		textEstoque.setText("1");
		
		lblNewLabel_2 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_2.setBounds(977, 40, 13, 20);
		lblNewLabel_2.setText("Id");
		
		// textId is left out of the group's tab list below, so keyboard navigation never reaches
		// it; it can still be clicked.
		textId = new Text(grpPesquisa, SWT.BORDER);
		textId.setBounds(1032, 34, 59, 33);
		textId.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textId.setBackground(Display.getCurrent().getSystemColor(31));
		textId.setForeground(Display.getCurrent().getSystemColor(29));
		// Sets the Tab order inside the group, which differs from creation order: comboNome comes
		// before comboUnidade even though the unit combo was created first.
		grpPesquisa.setTabList(new Control[]{textBarcode, comboNome, comboUnidade, textPreco, textFabricacao, textValidade, textEstoque});
		
		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FormData fd_compositeTable = new FormData();
		// Occupies y 377 to 529, directly under the search group's bottom at 371, giving the table
		// 152 pixels of height.
		fd_compositeTable.bottom = new FormAttachment(0, 529);
		fd_compositeTable.right = new FormAttachment(0, 1142);
		fd_compositeTable.top = new FormAttachment(0, 377);
		fd_compositeTable.left = new FormAttachment(0);
		compositeTable.setLayoutData(fd_compositeTable);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		// With the table as the only child, FillLayout stretches it over the whole composite and
		// the spacing has no effect.
		compositeTable.setLayout(fl_compositeTable);
		
		// FULL_SELECTION highlights the whole row, so a click in any column selects the product.
		tableProduto = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableProduto.setHeaderForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 0, 0))));
		tableProduto.setForeground(Display.getCurrent().getSystemColor(21));
		tableProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		tableProduto.setLinesVisible(true);
		tableProduto.setHeaderVisible(true);
		
		// Column order fixes the cell index used when filling rows: 0 Código, 1 Código de Barras,
		// 2 Nome, 3 Preço, 4 Unidade, 5 Fabricado, 6 Vencimento, 7 Estoque.
		tblclmnNewColumn = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn.setWidth(109);
		tblclmnNewColumn.setText("C\u00F3digo");
		
		tblclmnBarras = new TableColumn(tableProduto, SWT.NONE);
		tblclmnBarras.setWidth(166);
		tblclmnBarras.setText("C\u00F3digo de Barras");
		
		tblclmnNewColumn_1 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_1.setWidth(390);
		tblclmnNewColumn_1.setText("Nome");
		
		tblclmnNewColumn_2 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_2.setWidth(100);
		tblclmnNewColumn_2.setText("Pre\u00E7o");
		
		tblclmnNewColumn_3 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_3.setWidth(53);
		tblclmnNewColumn_3.setText("Unidade");
		
		tblclmnNewColumn_4 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_4.setWidth(100);
		tblclmnNewColumn_4.setText("Fabricado");
		
		tblclmnNewColumn_5 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_5.setWidth(110);
		tblclmnNewColumn_5.setText("Vencimento");
		
		tblclmnNewColumn_6 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_6.setWidth(105);
		tblclmnNewColumn_6.setText("Estoque");
		
		Composite compositeControles = new Composite(shell, SWT.NONE);
		FormData fd_compositeControles = new FormData();
		// Spans x 88 to 1076, which is 988 pixels; FillLayout gives the two buttons equal shares,
		// so each is (988 - 10) / 2 = 489 pixels wide.
		fd_compositeControles.bottom = new FormAttachment(0, 746);
		fd_compositeControles.right = new FormAttachment(0, 1076);
		fd_compositeControles.top = new FormAttachment(0, 629);
		fd_compositeControles.left = new FormAttachment(0, 88);
		compositeControles.setLayoutData(fd_compositeControles);
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		compositeControles.setLayout(fl_compositeControles);
		
		btnLimpar = new Button(compositeControles, SWT.NONE);
		btnLimpar.setText("Limpar");
		
		btnConfirmar = new Button(compositeControles, SWT.NONE);
		btnConfirmar.setText("Confirmar");
		
		// Created with no text; its right edge at x 588 is the anchor for the quantity label and
		// field below.
		lblCliSelection = new Label(shell, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		FormData fd_lblCliSelection = new FormData();
		fd_lblCliSelection.bottom = new FormAttachment(0, 593);
		fd_lblCliSelection.right = new FormAttachment(0, 588);
		fd_lblCliSelection.top = new FormAttachment(0, 550);
		fd_lblCliSelection.left = new FormAttachment(0, 267);
		lblCliSelection.setLayoutData(fd_lblCliSelection);
		lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
		lblCliSelection.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		lblCliSelection.setAlignment(SWT.CENTER);
		
		grpTipoDeCadastro = new Group(shell, SWT.NONE);
		FormData fd_grpTipoDeCadastro = new FormData();
		fd_grpTipoDeCadastro.right = new FormAttachment(0, 524);
		// Has no bottom attachment, so its height comes from its preferred size; the top offset of
		// -5 places it 5 pixels above the shell's client area.
		fd_grpTipoDeCadastro.top = new FormAttachment(0, -5);
		fd_grpTipoDeCadastro.left = new FormAttachment(0, 232);
		grpTipoDeCadastro.setLayoutData(fd_grpTipoDeCadastro);
		grpTipoDeCadastro.setText("Tipo de cadastro");
		grpTipoDeCadastro.setLayout(new RowLayout(SWT.HORIZONTAL));
		// Hidden at start, so the two radio buttons take no input until something makes the group
		// visible.
		grpTipoDeCadastro.setVisible(false);
		
		// Radio buttons sharing a parent are mutually exclusive, so selecting one clears the
		// other.
		btnRadioButton = new Button(grpTipoDeCadastro, SWT.RADIO);
		btnRadioButton.setText("Balanca");
		
		btnRadioComum = new Button(grpTipoDeCadastro, SWT.RADIO);
		// "comum" is the selected default; "Balanca" starts cleared.
		btnRadioComum.setSelection(true);
		btnRadioComum.setText("comum");
		
		lblNewLabel_7 = new Label(shell, SWT.CENTER);
		FormData fd_lblNewLabel_7 = new FormData();
		fd_lblNewLabel_7.right = new FormAttachment(0, 803);
		fd_lblNewLabel_7.top = new FormAttachment(0, 21);
		fd_lblNewLabel_7.left = new FormAttachment(0, 339);
		lblNewLabel_7.setLayoutData(fd_lblNewLabel_7);
		lblNewLabel_7.setText("Consultar Produtos");
		lblNewLabel_7.setForeground(Display.getCurrent().getSystemColor(17));
		lblNewLabel_7.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));
		
		lblNewLabel_4 = new Label(shell, SWT.NONE);
		lblNewLabel_4.setText("Quantidade");
		FormData fd_lblNewLabel_4 = new FormData();
		fd_lblNewLabel_4.top = new FormAttachment(lblCliSelection, 0, 128);
		// FormAttachment(control, offset) on a left side attaches to the control's right edge, so
		// the label starts at 588 + 129 = 717.
		fd_lblNewLabel_4.left = new FormAttachment(lblCliSelection, 129);
		lblNewLabel_4.setLayoutData(fd_lblNewLabel_4);
		
		textQtde = new Text(shell, SWT.BORDER);
		// This size is replaced when the shell lays out, because the form data set below supplies
		// the bounds.
		textQtde.setSize(109, 26);
		textQtde.setText("1");
		textQtde.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		FormData fd_textQtde = new FormData();
		// Left is 588 + 219 = 807 and right is 588 + 307 = 895, so the field ends up 88 pixels
		// wide.
		fd_textQtde.right = new FormAttachment(lblCliSelection, 307, SWT.RIGHT);
		fd_textQtde.top = new FormAttachment(lblCliSelection, 0, 128);
		fd_textQtde.left = new FormAttachment(lblCliSelection, 219);
		textQtde.setLayoutData(fd_textQtde);
		// Tab traversal runs through the search group, then the buttons, then the quantity area;
		// the product table and the hidden type group are not in the list.
		shell.setTabList(new Control[]{grpPesquisa, compositeControles, lblNewLabel_7, lblNewLabel_4, textQtde});

	}

	private void createResourceManager() {
		// Tying the manager to the shell disposes every font and colour it created when the shell
		// is disposed.
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(),shell);
	}
}
