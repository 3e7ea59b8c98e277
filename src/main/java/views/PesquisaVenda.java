/*
 * Builds a customer search window with a filter group of radio buttons, a text combo, a
 * four-column customer table and a row made up of a selection label and the Pesquisar, Confirmar,
 * Limpar and Sair buttons. The shell's vertical FillLayout splits its height equally among the
 * search group, the table area and the button row. All widgets are created once by the constructor
 * and kept in protected fields for classes that attach behaviour.
 */
package views;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

import swt.SWTResourceManager;

public class PesquisaVenda {

	protected Shell shell;
	protected Table tableCliente;
	protected Button btnRadioTelefone;
	protected Button btnRadioNome;
	protected Button btnRadioDoc;
	protected Button btnPesquisa;
	protected Button btnConfirmar;
	protected Button btnLimpar;
	protected Button btnSair;
	protected Label lblCampo;
	protected Combo comboFiltro;
	protected Label lblCliSelection;
	protected Group grpFiltro;
	private LocalResourceManager localResourceManager;

	/**
	 * Create the application window.
	 */
	public PesquisaVenda() {
		// The shell is fully built when construction returns.
		createContents();
	}

	/**
	 * Initialize the contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();
		// Must precede the setImage call, which asks the manager for the icon, or that call would
		// hit a null field.
		createResourceManager();
		// The leading slash resolves the path from the classpath root rather than from the views
		// package, and the image is freed with the shell.
		shell.setImage(localResourceManager.create(ImageDescriptor.createFromFile(PesquisaVenda.class, "/icons/logo1.png")));
		shell.setSize(743, 511);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		
		Group grpPesquisa = new Group(shell, SWT.NONE);
		grpPesquisa.setText("Preencha um campos para pesquisar");
		RowLayout rl_grpPesquisa = new RowLayout(SWT.HORIZONTAL);
		// Justify spreads each row's controls across the full width of the group.
		rl_grpPesquisa.justify = true;
		rl_grpPesquisa.spacing = 8;
		rl_grpPesquisa.marginRight = 8;
		rl_grpPesquisa.marginLeft = 8;
		rl_grpPesquisa.marginTop = 20;
		grpPesquisa.setLayout(rl_grpPesquisa);
		
		grpFiltro = new Group(grpPesquisa, SWT.NONE);
		// A requested width of 920 exceeds the 743-pixel shell, and RowLayout wraps by default, so
		// the label and combo that follow go onto a later row.
		grpFiltro.setLayoutData(new RowData(920, SWT.DEFAULT));
		grpFiltro.setText("Filtro");
		grpFiltro.setLayout(new RowLayout(SWT.HORIZONTAL));
		
		// No radio button is selected initially, so code reading the filter must handle the case
		// where all three are cleared.
		btnRadioNome = new Button(grpFiltro, SWT.RADIO);
		btnRadioNome.setText("Nome");
		
		btnRadioTelefone = new Button(grpFiltro, SWT.RADIO);
		btnRadioTelefone.setText("Telefone");
		
		btnRadioDoc = new Button(grpFiltro, SWT.RADIO);
		// Disabled, so only Nome or Telefone can be chosen by the user.
		btnRadioDoc.setEnabled(false);
		btnRadioDoc.setText("Documento");
		
		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setLayoutData(new RowData(121, SWT.DEFAULT));
		// Placeholder text that is shown until other code sets a field name.
		lblCampo.setText("lblCampo");
		
		comboFiltro = new Combo(grpPesquisa, SWT.NONE);
		comboFiltro.setToolTipText("Selecione o cliente na tabela");
		comboFiltro.setLayoutData(new RowData(541, SWT.DEFAULT));
		// Puts the combo ahead of the filter group in Tab order; the label is excluded.
		grpPesquisa.setTabList(new Control[]{comboFiltro, grpFiltro});
		
		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);
		
		tableCliente = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableCliente.setToolTipText("Selecionar um item da tabela");
		tableCliente.setHeaderVisible(true);
		tableCliente.setLinesVisible(true);
		
		// The column order fixes the cell indices used when filling rows: 0 Id, 1 Nome, 2
		// Telefone, 3 Documento.
		TableColumn tblclmnId = new TableColumn(tableCliente, SWT.NONE);
		tblclmnId.setWidth(100);
		tblclmnId.setText("Id");
		
		TableColumn tblclmnNewColumn = new TableColumn(tableCliente, SWT.NONE);
		tblclmnNewColumn.setWidth(421);
		tblclmnNewColumn.setText("Nome");
		
		TableColumn tblclmnTelefone = new TableColumn(tableCliente, SWT.NONE);
		tblclmnTelefone.setWidth(169);
		tblclmnTelefone.setText("Telefone");
		
		TableColumn tblclmnDocumento = new TableColumn(tableCliente, SWT.NONE);
		tblclmnDocumento.setWidth(269);
		tblclmnDocumento.setText("Documento");
		
		Composite compositeControles = new Composite(shell, SWT.NONE);
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		// All five children, the label included, get equal widths from FillLayout.
		compositeControles.setLayout(fl_compositeControles);
		
		lblCliSelection = new Label(compositeControles, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
		// Green is the colour used for the selected-customer text.
		lblCliSelection.setForeground(SWTResourceManager.getColor(0, 128, 0));
		lblCliSelection.setAlignment(SWT.CENTER);
		
		btnPesquisa = new Button(compositeControles, SWT.NONE);
		btnPesquisa.setToolTipText("Pesquisar");
		btnPesquisa.setText("Pesquisar");
		
		btnConfirmar = new Button(compositeControles, SWT.NONE);
		btnConfirmar.setText("Confirmar");
		
		btnLimpar = new Button(compositeControles, SWT.NONE);
		btnLimpar.setText("Limpar");
		
		btnSair = new Button(compositeControles, SWT.NONE);
		btnSair.setText("Sair");
		shell.setTabList(new Control[]{grpPesquisa, compositeControles});

	}

	private void createResourceManager() {
		// Binding the manager to the shell disposes the icon image when the shell is disposed.
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(),shell);
	}
}
