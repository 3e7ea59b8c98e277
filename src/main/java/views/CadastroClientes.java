/*
 * Builds an SWT customer-registration window: a shell with a FormLayout holding a search group of
 * labelled fields, a person-type radio filter above it, a customer table, a row of three buttons
 * and a centred status label. The constructor calls createContents, which creates the shell first
 * and the resource manager second, because the manager is owned by the shell and every font made
 * through it needs it. Widgets that other code fills or listens to are kept in protected fields,
 * while purely decorative ones stay local. Nothing here attaches listeners, loads data or opens
 * the shell.
 */
package views;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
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

public class CadastroClientes {

    /**
     * Parent of every widget below; a new shell is created for each instance.
     */
    protected Shell shell;
    protected Table tableCliente;
    protected Button btnRadioJuridica;
    protected Button btnRadioFisica;
    protected Button btnSalvar;
    protected Button btnLimpar;
    protected Button btnSair;
    protected Label lblCampo;
    protected Combo comboNome;
    /**
     * Bordered, wrapping label placed between the table and the button row.
     */
    protected Label lblCliSelection;
    protected Group grpFiltro;
    /**
     * Sits beside textDoc; the text set here shows until other code calls setText on it.
     */
    protected Label lblLbldoc;
    protected Text textDoc;
    private Label lblTelefone;
    protected Text textTel;
    private Label lblNewLabel_1;
    protected Text textEndereco;
    private TableColumn tblclmnNewColumn_1;
    protected Text textId;
    /**
     * Owns the fonts created through it and, being tied to the shell, releases them when the shell
     * is disposed, so no font here is disposed by hand.
     */
    private LocalResourceManager localResourceManager;
    private Label lblCodigo;

    public CadastroClientes() {
        createContents();
    }

    /**
     * Order matters: the shell must exist before createResourceManager, and the manager must exist
     * before the first font is created.
     */
    protected void createContents() {
        shell = new Shell();
        createResourceManager();
        // The window has a fixed starting size; most children below are placed in absolute pixels
        // that fit inside it.
        shell.setSize(1206, 860);
        shell.setText("Cadastro de Clientes Norte Informática");
        // With FormLayout each child is placed by its FormData; FormAttachment(0, n) means 0% of
        // the parent plus n pixels, so it fixes an edge n pixels from the top or left.
        shell.setLayout(new FormLayout());

        Group grpPesquisa = new Group(shell, SWT.BORDER | SWT.SHADOW_ETCHED_IN);
        FormData fd_grpPesquisa = new FormData();
        // Fixed edges give the group top 85, bottom 412, left 0 and right 1188, so it is 1188 px
        // wide and 327 px tall.
        fd_grpPesquisa.bottom = new FormAttachment(0, 412);
        fd_grpPesquisa.right = new FormAttachment(0, 1188);
        fd_grpPesquisa.top = new FormAttachment(0, 85);
        fd_grpPesquisa.left = new FormAttachment(0);
        grpPesquisa.setLayoutData(fd_grpPesquisa);
        // With a null layout the children are positioned only by their setBounds calls, in
        // coordinates relative to this group.
        grpPesquisa.setLayout(null);
        grpPesquisa.setText("Preencha um campos para pesquisar");

        textId = new Text(grpPesquisa, SWT.BORDER);
        textId.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
        textId.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        // Placed at x 922, to the right of lblCodigo at x 845, on the same row as the name combo.
        textId.setBounds(922, 44, 78, 36);
        textId.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_BACKGROUND));

        lblCampo = new Label(grpPesquisa, SWT.NONE);
        lblCampo.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.BOLD)));
        lblCampo.setBounds(30, 54, 64, 26);
        lblCampo.setText("Nome");

        // SWT.NONE gives an editable combo, so typed text is readable through getText.
        comboNome = new Combo(grpPesquisa, SWT.NONE);
        comboNome.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
        comboNome.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        comboNome.setBounds(141, 49, 526, 36);
        comboNome.setToolTipText("Selecione o cliente na tabela");

        lblLbldoc = new Label(grpPesquisa, SWT.NONE);
        lblLbldoc.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.BOLD)));
        lblLbldoc.setBounds(305, 117, 117, 26);
        lblLbldoc.setText("lblDoc");

        textDoc = new Text(grpPesquisa, SWT.BORDER);
        textDoc.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
        textDoc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        textDoc.setBounds(454, 111, 213, 36);

        lblTelefone = new Label(grpPesquisa, SWT.NONE);
        lblTelefone.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.BOLD)));
        lblTelefone.setBounds(305, 174, 117, 26);
        lblTelefone.setText("Telefone");

        textTel = new Text(grpPesquisa, SWT.BORDER);
        textTel.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
        textTel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        textTel.setBounds(454, 174, 213, 36);

        lblNewLabel_1 = new Label(grpPesquisa, SWT.NONE);
        lblNewLabel_1.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.BOLD)));
        lblNewLabel_1.setBounds(99, 247, 117, 26);
        lblNewLabel_1.setText("Endereço");

        textEndereco = new Text(grpPesquisa, SWT.BORDER);
        textEndereco.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 12, SWT.NORMAL)));
        textEndereco.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        textEndereco.setBounds(240, 241, 427, 36);

        Composite compositeTable = new Composite(shell, SWT.BORDER);
        FormData fd_compositeTable = new FormData();
        // Top 418 and bottom 570 make the table area 152 px tall, starting 6 px below the search
        // group's bottom edge at 412.
        fd_compositeTable.bottom = new FormAttachment(0, 570);
        fd_compositeTable.right = new FormAttachment(0, 1188);
        fd_compositeTable.top = new FormAttachment(0, 418);
        fd_compositeTable.left = new FormAttachment(0);
        compositeTable.setLayoutData(fd_compositeTable);
        // FillLayout stretches the single table over the whole composite; spacing only applies
        // between several children.
        FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
        fl_compositeTable.spacing = 20;
        compositeTable.setLayout(fl_compositeTable);

        // FULL_SELECTION highlights the whole row rather than only the first cell.
        tableCliente = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
        tableCliente.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        tableCliente.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
        tableCliente.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
        tableCliente.setToolTipText("Selecionar um item da tabela");
        tableCliente.setHeaderVisible(true);
        tableCliente.setLinesVisible(true);

        // Columns are created in index order: 0 Código, 1 Nome, 2 Telefone, 3 Endereço, 4
        // Documento. The header text, not the local variable name, marks each column, and the
        // widths add up to 1177 px, inside the 1188 px table area.
        TableColumn tblclmnId = new TableColumn(tableCliente, SWT.NONE);
        tblclmnId.setWidth(100);
        tblclmnId.setText("Código");

        TableColumn tblclmnNewColumn = new TableColumn(tableCliente, SWT.NONE);
        tblclmnNewColumn.setWidth(336);
        tblclmnNewColumn.setText("Nome");

        TableColumn tblclmnTelefone = new TableColumn(tableCliente, SWT.NONE);
        tblclmnTelefone.setWidth(156);
        tblclmnTelefone.setText("Telefone");

        TableColumn tblclmnDocumento = new TableColumn(tableCliente, SWT.NONE);
        tblclmnDocumento.setWidth(391);
        tblclmnDocumento.setText("Endereço");

        tblclmnNewColumn_1 = new TableColumn(tableCliente, SWT.NONE);
        tblclmnNewColumn_1.setWidth(194);
        tblclmnNewColumn_1.setText("Documento");

        Composite compositeControles = new Composite(shell, SWT.NONE);
        FormData fd_compositeControles = new FormData();
        // Only bottom and right are attached, so the composite keeps its computed size and is
        // pinned 36 px above the shell's bottom edge and 69 px from its right edge.
        fd_compositeControles.bottom = new FormAttachment(100, -36);
        fd_compositeControles.right = new FormAttachment(100, -69);
        compositeControles.setLayoutData(fd_compositeControles);
        compositeControles.setLayout(null);
        btnSalvar = new Button(compositeControles, SWT.BORDER);
        // Buttons start at x 0, 317 and 633 with widths 307, 306 and 307, leaving a 10 px gap
        // between neighbours.
        btnSalvar.setBounds(0, 0, 307, 91);
        btnSalvar.setText("Salvar");

        btnLimpar = new Button(compositeControles, SWT.BORDER);
        btnLimpar.setBounds(317, 0, 306, 91);
        btnLimpar.setText("Limpar");

        btnSair = new Button(compositeControles, SWT.BORDER);
        btnSair.setBounds(633, 0, 307, 91);
        btnSair.setText("Sair");

        // Although it is created after the buttons, this label belongs to grpPesquisa and is
        // placed absolutely beside textId.
        lblCodigo = new Label(grpPesquisa, SWT.NONE);
        lblCodigo.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.BOLD)));
        lblCodigo.setText("Codigo");
        lblCodigo.setBounds(845, 49, 64, 26);

        grpFiltro = new Group(shell, SWT.NONE);
        FormData fd_grpFiltro = new FormData();
        // The bottom edge sits 6 px above grpPesquisa's top (85), at 79; the top is left
        // unattached, so the height is the group's preferred height.
        fd_grpFiltro.bottom = new FormAttachment(grpPesquisa, -6);
        fd_grpFiltro.left = new FormAttachment(grpPesquisa, 0, SWT.LEFT);
        fd_grpFiltro.right = new FormAttachment(0, 199);
        grpFiltro.setLayoutData(fd_grpFiltro);
        grpFiltro.setText("Filtro");
        // RowLayout places the two radio buttons side by side.
        grpFiltro.setLayout(new RowLayout(SWT.HORIZONTAL));

        btnRadioFisica = new Button(grpFiltro, SWT.RADIO);
        // Both radios share grpFiltro, so selecting one clears the other; Fisica starts as the
        // selected one.
        btnRadioFisica.setSelection(true);
        btnRadioFisica.setText("Fisica");

        btnRadioJuridica = new Button(grpFiltro, SWT.RADIO);
        btnRadioJuridica.setText("Juridica");

        Label lblNewLabel_2 = new Label(shell, SWT.CENTER);
        FormData fd_lblNewLabel_2 = new FormData();
        fd_lblNewLabel_2.top = new FormAttachment(0, 10);
        // The left edge is 236 px right of grpFiltro's right edge at 199, which puts it at 435 px.
        fd_lblNewLabel_2.left = new FormAttachment(grpFiltro, 236);
        lblNewLabel_2.setLayoutData(fd_lblNewLabel_2);
        lblNewLabel_2.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_DARK_SHADOW));
        lblNewLabel_2.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 20, SWT.BOLD)));

        lblNewLabel_2.setText("Cadastro de Clientes");

        lblCliSelection = new Label(shell, SWT.CENTER | SWT.BORDER | SWT.HORIZONTAL | SWT.WRAP);
        FormData fd_lblCliSelection = new FormData();
        fd_lblCliSelection.bottom = new FormAttachment(compositeControles, -39);
        // Equal 287 px margins on the left and right keep the label horizontally centred whatever
        // the shell width.
        fd_lblCliSelection.left = new FormAttachment(0, 287);
        fd_lblCliSelection.right = new FormAttachment(100, -287);
        fd_lblCliSelection.top = new FormAttachment(0, 611);
        lblCliSelection.setLayoutData(fd_lblCliSelection);
        // This font comes from SWTResourceManager rather than localResourceManager, so the local
        // manager does not release it.
        lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
        lblCliSelection.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
        // Tab moves only among these three shell children in this order; grpFiltro, the table area
        // and lblCliSelection are left out.
        shell.setTabList(new Control[]{grpPesquisa, compositeControles, lblNewLabel_2});
    }

    /**
     * Wraps the global JFace resource registry; passing the shell as owner ties the release of the
     * created fonts to the shell's disposal.
     */
    private void createResourceManager() {
        localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
    }

}
