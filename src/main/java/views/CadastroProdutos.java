/*
 * Builds an SWT window for registering and searching products, without opening it. The window
 * holds a search group of fields placed at fixed pixel positions, an eight-column results table, a
 * row of three buttons, an empty status label, a hidden radio group and a title. The constructor
 * calls createContents, which first creates the Shell and then the LocalResourceManager owned by
 * it. Every font and color made through that manager is then freed when the shell is disposed. No
 * listeners are attached here, and the protected fields leave the widgets reachable from
 * subclasses and the package for wiring and filling.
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

public class CadastroProdutos {

	/**
	 * Parent of every widget below, directly or through groups and composites; disposing it
	 * disposes them all and the resources of localResourceManager.
	 */
	protected Shell shell;
	protected Button btnSalvar;
	protected Button btnLimpar;
	protected	Button btnSair;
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
	/**
	 * Must be non-null before the first localResourceManager.create call in createContents, which
	 * is why it is set right after the shell exists.
	 */
	private LocalResourceManager localResourceManager;
	private Label lblNewLabel_7;
	
	/**
	 * Builds the whole widget tree eagerly; it uses Display.getCurrent(), so it must run on the
	 * SWT UI thread.
	 */
	public CadastroProdutos() {
		createContents();
	}
	
	protected void createContents()
	{
		shell = new Shell();
		// The manager is owned by the shell, so it needs the shell created first; every font and
		// color create call below depends on it, and moving this line later would make them fail.
		createResourceManager();
		shell.setSize(1160, 828);
		shell.setText("Cadastro de Produtos Empresa Exemplo");
		// Every child attaches all its sides as FormAttachment(0, offset), so positions are fixed
		// pixel offsets from the top-left and don't grow with the window; e.g. grpPesquisa spans y
		// 109 to 371, 262 px high.
		shell.setLayout(new FormLayout());
		
		Group grpPesquisa = new Group(shell, SWT.NONE);
		FormData fd_grpPesquisa = new FormData();
		fd_grpPesquisa.bottom = new FormAttachment(0, 371);
		fd_grpPesquisa.right = new FormAttachment(0, 1142);
		fd_grpPesquisa.top = new FormAttachment(0, 109);
		fd_grpPesquisa.left = new FormAttachment(0);
		grpPesquisa.setLayoutData(fd_grpPesquisa);
		grpPesquisa.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		grpPesquisa.setText("Preencha um campos para pesquisar");
		// With no layout, children are placed only by their setBounds calls, in the group's client
		// coordinates.
		grpPesquisa.setLayout(null);
		

		
		lblNewLabel_6 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_6.setBounds(38, 40, 122, 20);
		lblNewLabel_6.setText("Código de Barras");
		
		textBarcode = new Text(grpPesquisa, SWT.BORDER);
		// Fonts from localResourceManager are shared per descriptor and released with the shell;
		// the same descriptor is reused for each field below.
		textBarcode.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textBarcode.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_BACKGROUND));
		// White text on the system title background, the same look given to textId.
		textBarcode.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(255, 255, 255))));
		textBarcode.setBounds(166, 34, 165, 33);
		
		lblNewLabel_1 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_1.setBounds(634, 100, 56, 20);
		lblNewLabel_1.setText("Unidade");
		
		comboUnidade = new Combo(grpPesquisa, SWT.NONE);
		comboUnidade.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		comboUnidade.setBounds(715, 93, 57, 28);
		comboUnidade.setItems(new String[] {"UN", "KG"});
		// Makes "UN" the initial value; an SWT.NONE combo is editable, so text outside the two
		// items can still be typed.
		comboUnidade.select(0);
		
		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setBounds(38, 99, 64, 20);
		lblCampo.setText("Nome");
		
		// Starts with no items; whatever fills it must call setItems or add.
		comboNome = new Combo(grpPesquisa, SWT.NONE);
		comboNome.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		comboNome.setBounds(146, 93, 447, 33);
		comboNome.setToolTipText("Selecione o cliente na tabela");
		
		lblValor = new Label(grpPesquisa, SWT.NONE);
		lblValor.setBounds(38, 160, 37, 20);
		lblValor.setText("Preço");
		
		textPreco = new Text(grpPesquisa, SWT.BORDER);
		textPreco.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textPreco.setBounds(146, 154, 165, 33);
		
		lblNewLabel = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel.setBounds(42, 218, 71, 20);
		lblNewLabel.setText("Fabricação");
		
		textFabricacao = new Text(grpPesquisa, SWT.BORDER);
		textFabricacao.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textFabricacao.setBounds(148, 211, 165, 33);
		
		lblNewLabel_3 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_3.setBounds(351, 218, 83, 20);
		lblNewLabel_3.setText("Validade até");
		
		textValidade = new Text(grpPesquisa, SWT.BORDER);
		textValidade.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textValidade.setBounds(478, 218, 165, 33);
		
		lblNewLabel_5 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_5.setBounds(690, 218, 53, 20);
		lblNewLabel_5.setText("Estoque");
		
		textEstoque = new Text(grpPesquisa, SWT.BORDER);
		textEstoque.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textEstoque.setBounds(780, 218, 109, 33);
		// Stock defaults to "1" until changed.
		textEstoque.setText("1");
		
		lblNewLabel_2 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_2.setBounds(475, 40, 56, 20);
		lblNewLabel_2.setText("Código");
		
		textId = new Text(grpPesquisa, SWT.BORDER);
		
		
		
		textId.setBounds(530, 34, 59, 33);
		textId.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		textId.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_BACKGROUND));
		textId.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		// Tab order within the search group; textId is left out, so Tab never lands on it, and
		// order differs from screen position (name comes before unit).
		grpPesquisa.setTabList(new Control[]{textBarcode, comboNome, comboUnidade, textPreco, textFabricacao, textValidade, textEstoque});
		
		// Table area from y 377 to 529, 152 px high, across the same width as the search group.
		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FormData fd_compositeTable = new FormData();
		fd_compositeTable.bottom = new FormAttachment(0, 529);
		fd_compositeTable.right = new FormAttachment(0, 1142);
		fd_compositeTable.top = new FormAttachment(0, 377);
		fd_compositeTable.left = new FormAttachment(0);
		compositeTable.setLayoutData(fd_compositeTable);
		// A single child fills the composite entirely; the spacing only matters if more children
		// are added.
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);
		
		// FULL_SELECTION highlights the whole row instead of the first cell only.
		tableProduto = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableProduto.setHeaderForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 0, 0))));
		
		tableProduto.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		tableProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		tableProduto.setLinesVisible(true);
		tableProduto.setHeaderVisible(true);
		
		// Column creation order fixes the indices used by TableItem text: 0 Código, 1 Código de
		// Barras, 2 Nome, 3 Preço, 4 Unidade, 5 Fabricado, 6 Vencimento, 7 Estoque. Field names
		// don't follow this order (tblclmnBarras is index 1, tblclmnNewColumn_1 is index 2).
		// Widths total 1133 px.
		tblclmnNewColumn = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn.setWidth(109);
		tblclmnNewColumn.setText("Código");

		
		tblclmnBarras = new TableColumn(tableProduto, SWT.NONE);
		tblclmnBarras.setWidth(166);
		tblclmnBarras.setText("Código de Barras");
		
		tblclmnNewColumn_1 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_1.setWidth(390);
		tblclmnNewColumn_1.setText("Nome");
		
		tblclmnNewColumn_2 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_2.setWidth(100);
		tblclmnNewColumn_2.setText("Preço");
		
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
		
		// Button strip spans x 88 to 1076 (988 px); FillLayout splits it evenly, so three buttons
		// with two 10 px gaps get about 322 px each and the full 117 px height.
		Composite compositeControles = new Composite(shell, SWT.NONE);
		FormData fd_compositeControles = new FormData();
		fd_compositeControles.bottom = new FormAttachment(0, 746);
		fd_compositeControles.right = new FormAttachment(0, 1076);
		fd_compositeControles.top = new FormAttachment(0, 629);
		fd_compositeControles.left = new FormAttachment(0, 88);
		compositeControles.setLayoutData(fd_compositeControles);
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		compositeControles.setLayout(fl_compositeControles);
		
		// Creation order sets left-to-right placement: Limpar, Salvar, Sair.
		btnLimpar = new Button(compositeControles, SWT.NONE);
		btnLimpar.setText("Limpar");
		
				btnSalvar = new Button(compositeControles, SWT.NONE);
				btnSalvar.setText("Salvar");
				

						btnSair = new Button(compositeControles, SWT.NONE);
						btnSair.setText("Sair");
						
								// Created without text, centred between the table and the buttons
								// (y 550 to 593). Its font comes from SWTResourceManager, not from
								// localResourceManager, so disposing the shell does not release
								// it.
								lblCliSelection = new Label(shell, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
								FormData fd_lblCliSelection = new FormData();
								fd_lblCliSelection.bottom = new FormAttachment(0, 593);
								fd_lblCliSelection.right = new FormAttachment(0, 906);
								fd_lblCliSelection.top = new FormAttachment(0, 550);
								fd_lblCliSelection.left = new FormAttachment(0, 267);
								lblCliSelection.setLayoutData(fd_lblCliSelection);
								lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
								lblCliSelection.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
								lblCliSelection.setAlignment(SWT.CENTER);

		
		 // Has no bottom attachment, so its height is its preferred size, and the top offset of -5
		 // places it slightly above the shell's client area. It starts hidden, so its radios can
		 // only be changed once code makes it visible.
		 grpTipoDeCadastro = new Group(shell, SWT.NONE);
		FormData fd_grpTipoDeCadastro = new FormData();
		fd_grpTipoDeCadastro.right = new FormAttachment(0, 524);
		fd_grpTipoDeCadastro.top = new FormAttachment(0, -5);
		fd_grpTipoDeCadastro.left = new FormAttachment(0, 232);
		grpTipoDeCadastro.setLayoutData(fd_grpTipoDeCadastro);
		grpTipoDeCadastro.setText("Tipo de cadastro");
		grpTipoDeCadastro.setLayout(new RowLayout(SWT.HORIZONTAL));
		grpTipoDeCadastro.setVisible(false);
		
		
		 // Radio buttons sharing a parent are mutually exclusive; because "comum" is selected
		 // below, btnRadioButton.getSelection() stays false until the user changes it.
		 btnRadioButton = new Button(grpTipoDeCadastro, SWT.RADIO);
		 btnRadioButton.setText("Balanca");
		
		 btnRadioComum = new Button(grpTipoDeCadastro, SWT.RADIO);
		 btnRadioComum.setSelection(true);
		btnRadioComum.setText("comum");
		
		 // Title text spanning x 339 to 803 at y 21, above the search group.
		 lblNewLabel_7 = new Label(shell, SWT.CENTER);
		 FormData fd_lblNewLabel_7 = new FormData();
		 fd_lblNewLabel_7.right = new FormAttachment(0, 803);
		 fd_lblNewLabel_7.top = new FormAttachment(0, 21);
		 fd_lblNewLabel_7.left = new FormAttachment(0, 339);
		 lblNewLabel_7.setLayoutData(fd_lblNewLabel_7);
		 lblNewLabel_7.setText("Cadastro de Produtos");
		 lblNewLabel_7.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
		 lblNewLabel_7.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));
		 // Shell-level Tab order; compositeTable and grpTipoDeCadastro are omitted, so Tab does
		 // not move into the table or the radio group.
		 shell.setTabList(new Control[]{grpPesquisa, compositeControles, lblNewLabel_7});
	}
	/**
	 * Links the manager to the global JFace registry and makes the shell its owner; shell must
	 * already be assigned when this runs.
	 */
	private void createResourceManager()
	{
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
		
	}
	
}
