/*
 * Builds the SWT window for a sales screen and creates its widgets, without opening it. The window
 * has a title header, a product search panel, a sale items panel, a customer panel, a payment
 * panel and a bottom bar of action buttons. The shell uses FormLayout attachments to place the
 * panels, while widgets inside the header and the groups are placed with absolute setBounds calls.
 * Every font, color and image comes from one LocalResourceManager tied to the shell, so that
 * manager must exist before any widget styling runs. No listeners are attached here; the widgets
 * other code needs are kept in protected fields.
 */
package views;

import org.eclipse.jface.resource.ColorDescriptor;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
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

/**
 * Holds the widgets as fields so that code outside this method can read and fill them; the groups,
 * columns and caption labels stay local to createContents.
 */
public class VendasNew {
	/**
	 * Top-level window created without a parent; it also owns the lifetime of every resource made
	 * through localResourceManager.
	 */
	protected Shell shell;
	/**
	 * Grid of the items in the current sale, with five columns: product, quantity, unit, price and
	 * total.
	 */
	protected Table tableVenda;
	/**
	 * Grid of product search results, with five columns: code, name, stock, price and unit.
	 */
	protected Table tableProduto;
	protected Text textDoc;
	protected Text textIdCliente;
	protected Text textBarcode;
	protected Label lblDataVenda;
	protected Text textEntrada;
	protected Text textQtde;
	protected Button btnAdd;
	protected Button btnFinalizar;
	protected Button btnCancelar;
	protected Button btnSair;
	protected Label lblTroco;
	protected Label lblUnidade;
	protected Label lblTotal;
	protected Label lblProdutoSelecionado;
	protected Label lblStatus;
	protected Combo comboCliente;
	protected Combo comboProduto;
	protected Combo comboFormaPgto;
	protected Text textComanda;
	protected Button btnEnviarAoCaixa;
	protected Button btnRecebimento;
	protected Button btnPesquisarProduto;
	protected Text textIdVenda;
	protected Button btnAlterarVenda;
	protected Button btnNovaVenda;
	/**
	 * The only group kept as a field; its top and left attachments are completed late in
	 * createContents, once the sale items group exists.
	 */
	protected Group grpRecebimetno;
	protected Button btnPesquisarCliente;
	/**
	 * Null until createResourceManager runs, so every styling call in createContents depends on
	 * that call coming first.
	 */
	private LocalResourceManager localResourceManager;
	protected Label lblDoc;
	protected Text textDocCupom;
	protected Text textNomeCupom;
	/**
	 * Caption "Parcelas" in the payment group; unlike the other captions it is kept as a field.
	 */
	private Label lblNewLabel_8;

	/**
	 * Builds every widget but does not open the shell; the caller has to open it and run the SWT
	 * event loop for it to appear.
	 */
	public VendasNew() {
		createContents();
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		// The shell must exist before the resource manager, which is bound to it as its owner.
		shell = new Shell();
		// Must run before the first localResourceManager.create call below, or that call would hit
		// a null reference.
		createResourceManager();
		// Loaded through the class, so the leading slash resolves the icon from the root of the
		// classpath.
		shell.setImage(localResourceManager.create(ImageDescriptor.createFromFile(VendasNew.class, "/icons/logo1.png")));
		// Fixed size that the absolute offsets below depend on, such as 1326 and 1316 for right
		// edges and 859 for the top of the menu bar.
		shell.setSize(1342, 1000);
		shell.setText("Sistema de Vendas Loja Modelo");
		shell.setLayout(new FormLayout());

		Composite composite = new Composite(shell, SWT.NONE);
		FormData fd_composite = new FormData();
		// Numerator 0 with offset 1326 pins the right edge 1326 px from the left, not relative to
		// the shell's width. With no bottom attachment, the height comes from the composite's
		// computed size.
		fd_composite.right = new FormAttachment(0, 1326);
		fd_composite.top = new FormAttachment(0);
		fd_composite.left = new FormAttachment(0);
		composite.setLayoutData(fd_composite);
		// Same RGB as the title label's background, so the label blends into the header band.
		composite.setBackground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(221, 160, 221))));
		composite.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		// With no layout, the title label is positioned only by its own setBounds.
		composite.setLayout(null);

		Label lblNewLabel = new Label(composite, SWT.CENTER);
		lblNewLabel.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(153, 50, 204))));
		lblNewLabel.setBackground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(221, 160, 221))));
		lblNewLabel.setFont(localResourceManager.create(FontDescriptor.createFrom("DejaVu Sans", 33, SWT.BOLD)));
		// Centers the title: 527 plus half of 272 gives 663, which is half of the 1326 px header
		// width.
		lblNewLabel.setBounds(527, 0, 272, 61);
		lblNewLabel.setText("Vendas");

		Group grpMenuDeOpes = new Group(shell, SWT.BORDER);
		FormData fd_grpMenuDeOpes = new FormData();
		// Left and right insets of 10 px, with the bottom 10 px above the shell's client area. The
		// top is fixed at 859, so the bar's height changes only with the shell height.
		fd_grpMenuDeOpes.left = new FormAttachment(0, 10);
		fd_grpMenuDeOpes.right = new FormAttachment(100, -10);
		fd_grpMenuDeOpes.bottom = new FormAttachment(100, -10);
		fd_grpMenuDeOpes.top = new FormAttachment(0, 859);
		grpMenuDeOpes.setLayoutData(fd_grpMenuDeOpes);
		grpMenuDeOpes.setText("Menu de opções");
		// FillLayout gives each child an equal share of the width in creation order. The seven
		// buttons run Finalizar, Nova venda, Cancelar, Recebimento, Sair, then Enviar ao caixa and
		// Alterar Venda, because those last two are created further down.
		grpMenuDeOpes.setLayout(new FillLayout(SWT.HORIZONTAL));

		btnFinalizar = new Button(grpMenuDeOpes, SWT.NONE);
		btnFinalizar.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnFinalizar.setText("Finalizar");

		btnNovaVenda = new Button(grpMenuDeOpes, SWT.NONE);
		btnNovaVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnNovaVenda.setText("Nova venda");

		btnCancelar = new Button(grpMenuDeOpes, SWT.NONE);
		btnCancelar.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnCancelar.setText("Cancelar");

		btnRecebimento = new Button(grpMenuDeOpes, SWT.NONE);
		btnRecebimento.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnRecebimento.setText("Recebimento");

		btnSair = new Button(grpMenuDeOpes, SWT.NONE);
		btnSair.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnSair.setText("Sair");

		grpRecebimetno = new Group(shell, SWT.BORDER);
		grpRecebimetno.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		FormData fd_grpRecebimetno = new FormData();
		// Sits 6 px above the menu bar; its top and left are filled in later, once the sale items
		// group it attaches to has been created.
		fd_grpRecebimetno.bottom = new FormAttachment(grpMenuDeOpes, -6);
		fd_grpRecebimetno.right = new FormAttachment(0, 1316);
		grpRecebimetno.setLayoutData(fd_grpRecebimetno);
		grpRecebimetno.setText("Recebimetno");

		comboFormaPgto = new Combo(grpRecebimetno, SWT.NONE);
		comboFormaPgto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		// Right edge at 157 + 278 = 435, the same right edge as the received, change and comanda
		// fields, so the payment column lines up.
		comboFormaPgto.setBounds(157, 30, 278, 36);
		comboFormaPgto.select(0);

		textEntrada = new Text(grpRecebimetno, SWT.BORDER);
		textEntrada.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		textEntrada.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textEntrada.setBounds(288, 144, 147, 37);

		Label lblNewLabel_6 = new Label(grpRecebimetno, SWT.NONE);
		lblNewLabel_6.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_6.setBounds(21, 147, 88, 30);
		lblNewLabel_6.setText("Recebido");

		textComanda = new Text(grpRecebimetno, SWT.BORDER);
		textComanda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textComanda.setBounds(288, 263, 147, 37);

		Label lblNewLabel_6_1 = new Label(grpRecebimetno, SWT.NONE);
		lblNewLabel_6_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_6_1.setBounds(21, 266, 88, 30);
		lblNewLabel_6_1.setText("Comanda");

		Label lblNewLabel_9_1 = new Label(grpRecebimetno, SWT.NONE);
		lblNewLabel_9_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_9_1.setBounds(21, 205, 68, 37);
		lblNewLabel_9_1.setText("Troco:");

		// Right-aligned so the amount ends at 219 + 216 = 435, flush with the fields above and
		// below it.
		lblTroco = new Label(grpRecebimetno, SWT.RIGHT);
		lblTroco.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 14, SWT.BOLD)));
		lblTroco.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		lblTroco.setBounds(219, 205, 216, 37);
		lblTroco.setText("0");

		Label lblNewLabel_6_2 = new Label(grpRecebimetno, SWT.NONE);
		lblNewLabel_6_2.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_6_2.setText("Forma Pgto");
		lblNewLabel_6_2.setBounds(21, 33, 112, 30);

		// Parented to the menu bar even though it is created after the payment widgets; FillLayout
		// orders by child creation, so this button follows Sair.
		btnEnviarAoCaixa = new Button(grpMenuDeOpes, SWT.NONE);
		btnEnviarAoCaixa.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnEnviarAoCaixa.setText("Enviar ao caixa");

		btnAlterarVenda = new Button(grpMenuDeOpes, SWT.NONE);
		btnAlterarVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnAlterarVenda.setText("Alterar Venda");

		Label lblNewLabel_4 = new Label(shell, SWT.NONE);
		FormData fd_lblNewLabel_4 = new FormData();
		fd_lblNewLabel_4.top = new FormAttachment(0, 699);
		fd_lblNewLabel_4.left = new FormAttachment(0, 485);
		lblNewLabel_4.setLayoutData(fd_lblNewLabel_4);

		Label lblNewLabel_5 = new Label(shell, SWT.NONE);
		FormData fd_lblNewLabel_5 = new FormData();
		// Top row of the window: this caption (72 to 97), the sale id field (70 to 95), the status
		// label (top 70) and the date label (69 to 96) share roughly one 25 to 27 px band below
		// the header.
		fd_lblNewLabel_5.bottom = new FormAttachment(0, 97);
		fd_lblNewLabel_5.top = new FormAttachment(0, 72);
		fd_lblNewLabel_5.left = new FormAttachment(0, 31);
		lblNewLabel_5.setLayoutData(fd_lblNewLabel_5);
		lblNewLabel_5.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_5.setText("Venda");

		textIdVenda = new Text(shell, SWT.BORDER);
		FormData fd_textIdVenda = new FormData();
		fd_textIdVenda.bottom = new FormAttachment(0, 95);
		fd_textIdVenda.right = new FormAttachment(0, 191);
		fd_textIdVenda.top = new FormAttachment(0, 70);
		fd_textIdVenda.left = new FormAttachment(0, 113);
		textIdVenda.setLayoutData(fd_textIdVenda);
		textIdVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		// A system color set apart from the plain white inputs; the customer code and barcode
		// fields use the same background.
		textIdVenda.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));

		lblDataVenda = new Label(shell, SWT.BORDER);
		FormData fd_lblDataVenda = new FormData();
		fd_lblDataVenda.bottom = new FormAttachment(0, 96);
		fd_lblDataVenda.right = new FormAttachment(0, 587);
		fd_lblDataVenda.top = new FormAttachment(0, 69);
		fd_lblDataVenda.left = new FormAttachment(0, 500);
		lblDataVenda.setLayoutData(fd_lblDataVenda);
		lblDataVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblDataVenda.setText("Data");

		Group grpCliente = new Group(shell, SWT.BORDER);
		grpCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		FormData fd_grpCliente = new FormData();
		// Ends 9 px above the menu bar and aligns its left edge with the bar's left edge. The
		// right edge is 626 px inside the shell's right edge, and the top is attached further down
		// to the product group.
		fd_grpCliente.bottom = new FormAttachment(grpMenuDeOpes, -9);
		fd_grpCliente.left = new FormAttachment(grpMenuDeOpes, 0, SWT.LEFT);
		fd_grpCliente.right = new FormAttachment(100, -626);
		grpCliente.setLayoutData(fd_grpCliente);
		grpCliente.setText("Cliente");

		Label lblNewLabel_1 = new Label(grpCliente, SWT.NONE);
		lblNewLabel_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_1.setBounds(15, 89, 70, 30);
		lblNewLabel_1.setText("Cliente");

		comboCliente = new Combo(grpCliente, SWT.NONE);
		comboCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		comboCliente.setBounds(95, 86, 462, 36);

		lblDoc = new Label(grpCliente, SWT.NONE);
		lblDoc.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblDoc.setBounds(15, 147, 143, 30);
		lblDoc.setText("CPF/CNPJ");

		textDoc = new Text(grpCliente, SWT.BORDER);
		textDoc.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textDoc.setBounds(184, 144, 223, 37);

		textIdCliente = new Text(grpCliente, SWT.BORDER);
		textIdCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textIdCliente.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		// Sits on the "Código" caption row (y 30); the name combo and the document row with its
		// search button follow at y 86 and y 144.
		textIdCliente.setBounds(95, 30, 78, 37);

		Label lblNewLabel_3 = new Label(grpCliente, SWT.NONE);
		lblNewLabel_3.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_3.setBounds(15, 33, 70, 30);
		lblNewLabel_3.setText("Código");

		btnPesquisarCliente = new Button(grpCliente, SWT.NONE);
		btnPesquisarCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnPesquisarCliente.setBounds(432, 144, 125, 37);
		btnPesquisarCliente.setText("Pesquisar");

		Label lblNewLabel_7 = new Label(grpCliente, SWT.NONE);
		lblNewLabel_7.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_7.setText("CPF/CNPJ");
		// The second CPF/CNPJ caption pairs with textDocCupom at y 263, below the receipt name at
		// y 205.
		lblNewLabel_7.setBounds(15, 266, 143, 30);

		Label lblNewLabel_2 = new Label(grpCliente, SWT.NONE);
		lblNewLabel_2.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_2.setText("Nome C. Fiscal");
		lblNewLabel_2.setBounds(15, 205, 143, 37);

		textDocCupom = new Text(grpCliente, SWT.BORDER);
		textDocCupom.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textDocCupom.setBounds(184, 263, 223, 37);

		textNomeCupom = new Text(grpCliente, SWT.BORDER);
		textNomeCupom.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textNomeCupom.setBounds(184, 205, 223, 37);

		Group grpProduto = new Group(shell, SWT.BORDER);
		// Can only be set now that grpProduto exists, placing the customer panel 6 px below the
		// product panel in the left column.
		fd_grpCliente.top = new FormAttachment(grpProduto, 6);
		// Tab traversal inside the customer panel reaches only the search button; the code, name,
		// document and receipt fields are reached by mouse.
		grpCliente.setTabList(new Control[] { btnPesquisarCliente });
		grpProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		FormData fd_grpProduto = new FormData();
		// The product panel spans x 10 to 658 and y 110 to 508. The sale items panel below spans x
		// 668 to 1316 over the same rows, leaving a 10 px gap between the columns.
		fd_grpProduto.bottom = new FormAttachment(0, 508);
		fd_grpProduto.right = new FormAttachment(0, 658);
		fd_grpProduto.top = new FormAttachment(0, 110);
		fd_grpProduto.left = new FormAttachment(0, 10);
		grpProduto.setLayoutData(fd_grpProduto);

		// Parented to the payment group, so it appears there regardless of being created in the
		// middle of the product panel code.
		lblNewLabel_8 = new Label(grpRecebimetno, SWT.NONE);
		lblNewLabel_8.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_8.setBounds(21, 89, 70, 30);
		lblNewLabel_8.setText("Parcelas");
		
		// Kept only as a local, so outside this method it can be reached only through the payment
		// group's children; it is last in that group's tab order.
		Combo combo = new Combo(grpRecebimetno, SWT.NONE);
		combo.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		combo.setBounds(338, 86, 97, 28);
		grpProduto.setText("Pesquisar Produtos");

		Label lblNewLabel_1_1 = new Label(grpProduto, SWT.NONE);
		lblNewLabel_1_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_1_1.setText("Produto");
		lblNewLabel_1_1.setBounds(21, 29, 76, 28);
		
		comboProduto = new Combo(grpProduto, SWT.NONE);
		comboProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		comboProduto.setBounds(114, 29, 301, 36);

		textBarcode = new Text(grpProduto, SWT.BORDER);
		textBarcode.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textBarcode.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT));
		textBarcode.setBounds(106, 86, 309, 32);

		Label lblNewLabel_3_1 = new Label(grpProduto, SWT.NONE);
		lblNewLabel_3_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_3_1.setText("Código");
		lblNewLabel_3_1.setBounds(21, 88, 70, 29);

		// FULL_SELECTION highlights the whole row, not only the first cell, when a result is
		// chosen.
		tableProduto = new Table(grpProduto, SWT.BORDER | SWT.FULL_SELECTION);
		tableProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		tableProduto.setLinesVisible(true);
		tableProduto.setHeaderVisible(true);
		tableProduto.setBounds(21, 137, 604, 184);

		TableColumn tblclmnNewColumn_7_1 = new TableColumn(tableProduto, SWT.NONE);
		// Column widths 91 + 260 + 82 + 89 + 75 = 597 fit inside the table's 604 px width.
		tblclmnNewColumn_7_1.setWidth(91);
		tblclmnNewColumn_7_1.setText("Código");

		TableColumn tblclmnNewColumn_5_1 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_5_1.setWidth(260);
		tblclmnNewColumn_5_1.setText("Produto");

		TableColumn tblclmnNewColumn_6_1 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_6_1.setWidth(82);
		tblclmnNewColumn_6_1.setText("Estoque");

		TableColumn tblclmnNewColumn_8 = new TableColumn(tableProduto, SWT.NONE);
		tblclmnNewColumn_8.setWidth(89);
		tblclmnNewColumn_8.setText("Preço");

		TableColumn tblclmnUnidade = new TableColumn(tableProduto, SWT.NONE);
		tblclmnUnidade.setWidth(75);
		tblclmnUnidade.setText("UN/KG");

		Label lblNewLabel_10 = new Label(grpProduto, SWT.NONE);
		lblNewLabel_10.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_10.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 128, 0))));
		lblNewLabel_10.setBounds(287, 350, 47, 28);
		lblNewLabel_10.setText("Qtde.");

		textQtde = new Text(grpProduto, SWT.BORDER);
		textQtde.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		textQtde.setBounds(340, 348, 70, 32);

		btnAdd = new Button(grpProduto, SWT.NONE);
		btnAdd.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnAdd.setBounds(432, 346, 125, 36);
		btnAdd.setText("Add");

		lblUnidade = new Label(grpProduto, SWT.NONE);
		lblUnidade.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		// Placed right of the barcode field, which ends at 106 + 309 = 415; the caption starts at
		// x 550, next to the search button's right edge of 625.
		lblUnidade.setBounds(550, 89, 75, 26);
		lblUnidade.setText("Unidade");

		btnPesquisarProduto = new Button(grpProduto, SWT.NONE);
		btnPesquisarProduto.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		btnPesquisarProduto.setBounds(500, 29, 125, 36);
		btnPesquisarProduto.setText("Pesquisar");

		lblProdutoSelecionado = new Label(grpProduto, SWT.NONE);
		lblProdutoSelecionado.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblProdutoSelecionado.setForeground(localResourceManager.create(ColorDescriptor.createFrom(new RGB(0, 128, 0))));
		// Bottom row of the product panel: the selected product caption, quantity label and field,
		// and Add button share the y 346 to 382 band.
		lblProdutoSelecionado.setBounds(21, 350, 245, 28);
		lblProdutoSelecionado.setText("produto selecionado");
		// Tab order inside the product panel runs product name, barcode, quantity, Add; the search
		// button and the results table are left out.
		grpProduto.setTabList(new Control[] { comboProduto, textBarcode, textQtde, btnAdd});

		lblStatus = new Label(shell, SWT.NONE);
		FormData fd_lblStatus = new FormData();
		// No bottom attachment, so the height comes from the label's preferred size for its font
		// and text.
		fd_lblStatus.right = new FormAttachment(0, 460);
		fd_lblStatus.top = new FormAttachment(0, 70);
		fd_lblStatus.left = new FormAttachment(0, 352);
		lblStatus.setLayoutData(fd_lblStatus);
		lblStatus.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblStatus.setText("Status");

		Group grpProdutosDaVenda = new Group(shell, SWT.BORDER);
		// Completes the payment panel's attachments: its top sits 508 + 9 = 517 and its left
		// aligns with the sale items panel at 668. Its right at 1316 and its bottom above the menu
		// bar were set earlier.
		fd_grpRecebimetno.top = new FormAttachment(grpProdutosDaVenda, 9);
		fd_grpRecebimetno.left = new FormAttachment(grpProdutosDaVenda, 0, SWT.LEFT);
		// Tab order in the payment panel goes payment method, amount received, comanda, then the
		// installments combo, skipping the read-only change label.
		grpRecebimetno.setTabList(new Control[] { comboFormaPgto, textEntrada, textComanda, combo});
		grpProdutosDaVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		FormData fd_grpProdutosDaVenda = new FormData();
		fd_grpProdutosDaVenda.bottom = new FormAttachment(0, 508);
		fd_grpProdutosDaVenda.right = new FormAttachment(0, 1316);
		fd_grpProdutosDaVenda.top = new FormAttachment(0, 110);
		fd_grpProdutosDaVenda.left = new FormAttachment(0, 668);
		grpProdutosDaVenda.setLayoutData(fd_grpProdutosDaVenda);
		grpProdutosDaVenda.setText("Produtos da venda");
		// Explicit null layout, so the table and the total labels below depend only on their
		// setBounds values.
		grpProdutosDaVenda.setLayout(null);

		// Same FULL_SELECTION style as the search table, so a clicked item row highlights across
		// all five columns.
		tableVenda = new Table(grpProdutosDaVenda, SWT.BORDER | SWT.FULL_SELECTION);
		tableVenda.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		tableVenda.setBounds(17, 29, 604, 297);
		tableVenda.setHeaderVisible(true);
		tableVenda.setLinesVisible(true);

		TableColumn tblclmnNewColumn_1 = new TableColumn(tableVenda, SWT.NONE);
		tblclmnNewColumn_1.setWidth(258);
		tblclmnNewColumn_1.setText("Produto");

		TableColumn tblclmnNewColumn = new TableColumn(tableVenda, SWT.NONE);
		tblclmnNewColumn.setWidth(65);
		tblclmnNewColumn.setText("Qtd.");

		TableColumn tblclmnNewColumn_3 = new TableColumn(tableVenda, SWT.NONE);
		tblclmnNewColumn_3.setWidth(88);
		tblclmnNewColumn_3.setText("Unidade");

		TableColumn tblclmnNewColumn_2 = new TableColumn(tableVenda, SWT.NONE);
		tblclmnNewColumn_2.setWidth(92);
		tblclmnNewColumn_2.setText("Preço");

		TableColumn tblclmnNewColumn_4 = new TableColumn(tableVenda, SWT.NONE);
		tblclmnNewColumn_4.setWidth(156);
		tblclmnNewColumn_4.setText("Total");

		Label lblNewLabel_9 = new Label(grpProdutosDaVenda, SWT.NONE);
		lblNewLabel_9.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
		lblNewLabel_9.setBounds(24, 350, 124, 28);
		lblNewLabel_9.setText("Valor Total:");

		// Right-aligned so the total ends at 341 + 218 = 559 inside the sale items panel.
		lblTotal = new Label(grpProdutosDaVenda, SWT.RIGHT);
		lblTotal.setBounds(341, 350, 218, 29);
		lblTotal.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		lblTotal.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 14, SWT.BOLD)));
		lblTotal.setText("0");
		// Top-level tab order runs product panel, customer panel, payment panel, menu bar; the
		// header and the top-row sale id field are not in the list.
		shell.setTabList(new Control[] { grpProduto, grpCliente, grpRecebimetno, grpMenuDeOpes });
		
		
	}
	private void createResourceManager() {
		// Derived from the global JFace registry and bound to the shell. Every font, color and
		// image created through it is released when the shell is disposed, and repeated requests
		// for an equal descriptor, such as the many 12-point fonts, are reference-counted against
		// one allocation.
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
