/*
 * Builds an SWT search window for receivable accounts without opening it. The shell stacks three
 * parts: a search group (Nome/Telefone/Documento radio buttons, a field label and a combo), a
 * seven-column account table, and a row with a selection label and four buttons. The constructor
 * runs createContents, so every protected widget exists before a subclass constructor body adds
 * listeners or data.
 */
package views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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

public class PesquisaContasReceber {

	protected Shell shell;
	protected Table tableConta;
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
	private TableColumn tblclmnStatus;
	private TableColumn tblclmnValor;
	private TableColumn tblclmnParcela;
	/**
	 * @wbp.parser.entryPoint
	 */
	public PesquisaContasReceber() {
		// Java runs this superclass constructor before any subclass constructor body, so widgets
		// are never null when a subclass touches them.
		createContents();
	}
	/**
	 * @wbp.parser.entryPoint
	 */
	protected void createContents() {
		shell = new Shell();
		shell.setSize(1285, 681);
		shell.setText("SWT Application");
		// Vertical FillLayout gives the three children of the shell equal shares of its height,
		// about a third of the 681 pixels each, trim aside.
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		
		Group grpPesquisa = new Group(shell, SWT.NONE);
		grpPesquisa.setText("Preencha um campos para pesquisar");
		RowLayout rl_grpPesquisa = new RowLayout(SWT.HORIZONTAL);
		// The fixed widths 920 + 121 + 541, plus 2×8 spacing and 2×8 margins, come to 1614 pixels.
		// That is more than the 1285-pixel shell, so the row layout may wrap the combo to a second
		// line.
		rl_grpPesquisa.justify = true;
		rl_grpPesquisa.spacing = 8;
		rl_grpPesquisa.marginRight = 8;
		rl_grpPesquisa.marginLeft = 8;
		rl_grpPesquisa.marginTop = 20;
		grpPesquisa.setLayout(rl_grpPesquisa);
		
		grpFiltro = new Group(grpPesquisa, SWT.NONE);
		grpFiltro.setLayoutData(new RowData(920, SWT.DEFAULT));
		grpFiltro.setText("Filtro");
		grpFiltro.setLayout(new RowLayout(SWT.HORIZONTAL));
		
		btnRadioNome = new Button(grpFiltro, SWT.RADIO);
		btnRadioNome.setText("Nome");
		
		btnRadioTelefone = new Button(grpFiltro, SWT.RADIO);
		btnRadioTelefone.setText("Telefone");
		
		btnRadioDoc = new Button(grpFiltro, SWT.RADIO);
		// Documento starts disabled, so only Nome and Telefone can be chosen at first.
		btnRadioDoc.setEnabled(false);
		btnRadioDoc.setText("Documento");
		
		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setLayoutData(new RowData(121, SWT.DEFAULT));
		// This placeholder text stays until code elsewhere sets the field name.
		lblCampo.setText("lblCampo");
		
		comboFiltro = new Combo(grpPesquisa, SWT.NONE);
		comboFiltro.setToolTipText("Selecione o cliente na tabela");
		comboFiltro.setLayoutData(new RowData(541, SWT.DEFAULT));
		// Tab moves from the combo to the radio buttons, the reverse of their creation order.
		grpPesquisa.setTabList(new Control[]{comboFiltro, grpFiltro});
		
		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);
		
		// FULL_SELECTION highlights whole rows, not just the first cell.
		tableConta = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableConta.setToolTipText("Selecionar um item da tabela");
		tableConta.setHeaderVisible(true);
		tableConta.setLinesVisible(true);
		
		// Column order is fixed by creation, indices 0 to 6 (Id, Venda, vencimento, dias, status,
		// valor, parcela). Code filling rows by index must follow this order.
		TableColumn tblclmnId = new TableColumn(tableConta, SWT.NONE);
		tblclmnId.setWidth(100);
		tblclmnId.setText("Id");
		
		TableColumn tblclmnNewColumn = new TableColumn(tableConta, SWT.NONE);
		tblclmnNewColumn.setWidth(95);
		tblclmnNewColumn.setText("Venda");
		
		TableColumn tblclmnTelefone = new TableColumn(tableConta, SWT.NONE);
		tblclmnTelefone.setWidth(169);
		tblclmnTelefone.setText("vencimento");
		
		TableColumn tblclmnDocumento = new TableColumn(tableConta, SWT.NONE);
		tblclmnDocumento.setWidth(269);
		tblclmnDocumento.setText("dias");
		
		tblclmnStatus = new TableColumn(tableConta, SWT.NONE);
		tblclmnStatus.setWidth(205);
		tblclmnStatus.setText("status");
		
		tblclmnValor = new TableColumn(tableConta, SWT.NONE);
		tblclmnValor.setWidth(205);
		tblclmnValor.setText("valor");
		
		tblclmnParcela = new TableColumn(tableConta, SWT.NONE);
		tblclmnParcela.setWidth(205);
		tblclmnParcela.setText("parcela");
		
		Composite compositeControles = new Composite(shell, SWT.NONE);
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		compositeControles.setLayout(fl_compositeControles);
		
		// The label gets no text here. It is styled large, bold and green (RGB 0,128,0) to show a
		// selection later.
		lblCliSelection = new Label(compositeControles, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
		lblCliSelection.setForeground(SWTResourceManager.getColor(0, 128, 0));
		lblCliSelection.setAlignment(SWT.CENTER);
		btnPesquisa = new Button(compositeControles, SWT.NONE);
		btnPesquisa.setToolTipText("Pesquisar");
		btnPesquisa.setText("Pesquisar");
		
		btnConfirmar = new Button(compositeControles, SWT.NONE);
		btnConfirmar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnConfirmar.setText("Confirmar");
		
		btnLimpar = new Button(compositeControles, SWT.NONE);
		btnLimpar.setText("Limpar");
		
		btnSair = new Button(compositeControles, SWT.NONE);
		btnSair.setText("Sair");
		// Only the search group and the controls row are in the tab list, so keyboard Tab never
		// lands on the table.
		shell.setTabList(new Control[]{grpPesquisa, compositeControles});
		
				
	}
}
