/*
 * Builds the widgets of a client registration window and does not attach any behaviour to them.
 * The shell is split vertically into three equal areas: a search group with id, login, phone and
 * address inputs, a five-column client table, and a row holding a selection label and the Salvar,
 * Limpar and Sair buttons. The widgets that need behaviour are protected fields, ready for a
 * subclass to attach listeners and fill the table. The constructor builds everything, but this
 * code never opens the shell.
 */
package views;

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
import org.eclipse.swt.widgets.Text;

import swt.SWTResourceManager;

public class CadastroUsuario {

	
	protected Shell shell;
	protected Table tableCliente;
	protected Button btnSalvar;
	protected Button btnLimpar;
	protected Button btnSair;
	protected Label lblCampo;
	protected Combo comboLogin;
	protected Label lblCliSelection;
	private Label lblTelefone;
	protected Text textTel;
	private Label lblNewLabel_1;
	protected Text textEndereco;
	private Label lblNewLabel;
	private TableColumn tblclmnNewColumn_1;
	protected Text textId;
	private Label lblId;
	private Label lblCampo_1;


	/**
	 * The widgets exist as soon as construction finishes, so a subclass constructor can use the
	 * fields right away.
	 */
	public CadastroUsuario() {
		createContents();
		
	}

	protected void createContents() {
		shell = new Shell();		
		shell.setText("Cadastro de Clientes Empresa Exemplo");
		// A vertical FillLayout gives each of the shell's three children an equal share of the
		// height.
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		
		// ---- Filtro Pesquisa ----------------------------------------------------------------------------------------------------	
			
		Group grpPesquisa = new Group(shell, SWT.NONE);
		grpPesquisa.setText("Preencha um campos para pesquisar");
		// justify spreads each row across the group's width. RowLayout wraps by default, so the
		// controls flow onto several lines depending on their widths.
		RowLayout rl_grpPesquisa = new RowLayout(SWT.HORIZONTAL);
		rl_grpPesquisa.justify = true;
		rl_grpPesquisa.spacing = 8;
		rl_grpPesquisa.marginRight = 8;
		rl_grpPesquisa.marginLeft = 8;
		rl_grpPesquisa.marginTop = 20;
		grpPesquisa.setLayout(rl_grpPesquisa);
		
		lblId = new Label(grpPesquisa, SWT.NONE);
		lblId.setText("Id");
		
		textId = new Text(grpPesquisa, SWT.BORDER);
		
		lblCampo = new Label(grpPesquisa, SWT.NONE);
		// RowData sets the width in pixels and keeps the default height.
		lblCampo.setLayoutData(new RowData(64, SWT.DEFAULT));
		lblCampo.setText("Login");
		
		comboLogin = new Combo(grpPesquisa, SWT.NONE);
		comboLogin.setToolTipText("Selecione o cliente na tabela");
		comboLogin.setLayoutData(new RowData(356, SWT.DEFAULT));
		
		// This label has no text. Its 415-pixel width only takes up room in the row, which shifts
		// where the following controls wrap.
		lblNewLabel = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel.setLayoutData(new RowData(415, SWT.DEFAULT));
		
		lblTelefone = new Label(grpPesquisa, SWT.NONE);
		lblTelefone.setText("Telefone");
		
		textTel = new Text(grpPesquisa, SWT.BORDER);
		textTel.setLayoutData(new RowData(193, SWT.DEFAULT));
		
		lblCampo_1 = new Label(grpPesquisa, SWT.NONE);
		lblCampo_1.setText("Nome");
		
		lblNewLabel_1 = new Label(grpPesquisa, SWT.NONE);
		lblNewLabel_1.setText("Endereço");
		
		textEndereco = new Text(grpPesquisa, SWT.BORDER);
		textEndereco.setLayoutData(new RowData(413, SWT.DEFAULT));
		
		// Table com clientes 
	
		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);
		
		// FULL_SELECTION highlights the whole row when it is clicked, not just the first cell.
		tableCliente = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableCliente.setToolTipText("Selecionar um item da tabela");
		tableCliente.setHeaderVisible(true);
		tableCliente.setLinesVisible (true);
		
		// Column order (Id, Nome, Telefone, Endereço, Documento) sets the index that code filling
		// a TableItem must use for each value.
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
		tblclmnDocumento.setWidth(411);
		tblclmnDocumento.setText("Endereço");
		
		tblclmnNewColumn_1 = new TableColumn(tableCliente, SWT.NONE);
		tblclmnNewColumn_1.setWidth(194);
		tblclmnNewColumn_1.setText("Documento");
		
		// ---- Controles   ----------------------------------------------------------------------------------------------------	
		
		Composite compositeControles = new Composite(shell, SWT.NONE);
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		compositeControles.setLayout(fl_compositeControles);
		
		// Label for the name of the selected client, shown in bold green; the font and colour come
		// from SWTResourceManager rather than being created here.
		lblCliSelection = new Label(compositeControles, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
		lblCliSelection.setForeground(SWTResourceManager.getColor(0, 128, 0));
		lblCliSelection.setAlignment(SWT.CENTER);
		
		btnSalvar = new Button(compositeControles, SWT.NONE);
		btnSalvar.setText("Salvar");
		
		btnLimpar = new Button(compositeControles, SWT.NONE);
		btnLimpar.setText("Limpar");
		
		btnSair = new Button(compositeControles, SWT.NONE);
		btnSair.setText("Sair");		
		// Only the search group and the controls row are in the Tab order, so Tab skips the table.
		shell.setTabList(new Control[]{grpPesquisa, compositeControles});
		
	}
	
}
