/*
 * Lays out the client search window and attaches no behaviour, leaving every interactive widget in
 * a protected field for a subclass to wire up. The shell's vertical FillLayout splits it into
 * three bands of equal height: a search group with the filter radios, a field label and a combo; a
 * table of clients; and a row holding a selection label and four buttons. Tab lists set the
 * keyboard order for the search group and the shell. The shell is created here but not opened.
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

import swt.SWTResourceManager;

/**
 * Classe que representa a interface da janela de pesquisa de clientes
 */
public class PesquisaCliente {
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

	public PesquisaCliente() {
		createContents();
	}

	protected void createContents() {
		shell = new Shell();
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout(SWT.VERTICAL));

		Group grpPesquisa = new Group(shell, SWT.NONE);
		grpPesquisa.setText("Preencha um campos para pesquisar");
		// justify spreads the group's three children across the row, with 8 pixels between them
		// and margins of 8 on the sides and 20 on top.
		RowLayout rl_grpPesquisa = new RowLayout(SWT.HORIZONTAL);
		rl_grpPesquisa.justify = true;
		rl_grpPesquisa.spacing = 8;
		rl_grpPesquisa.marginRight = 8;
		rl_grpPesquisa.marginLeft = 8;
		rl_grpPesquisa.marginTop = 20;
		grpPesquisa.setLayout(rl_grpPesquisa);

		grpFiltro = new Group(grpPesquisa, SWT.NONE);
		// The width hint is 920 and the height is left to the radios' own size.
		grpFiltro.setLayoutData(new RowData(920, SWT.DEFAULT));
		grpFiltro.setText("Filtro");
		grpFiltro.setLayout(new RowLayout(SWT.HORIZONTAL));

		btnRadioNome = new Button(grpFiltro, SWT.RADIO);
		btnRadioNome.setText("Nome");

		btnRadioTelefone = new Button(grpFiltro, SWT.RADIO);
		btnRadioTelefone.setText("Telefone");

		btnRadioDoc = new Button(grpFiltro, SWT.RADIO);
		// Starts disabled, so only Nome and Telefone can be chosen unless code enables it.
		btnRadioDoc.setEnabled(false);
		btnRadioDoc.setText("Documento");

		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setLayoutData(new RowData(121, SWT.DEFAULT));
		// This text is a placeholder until code replaces it.
		lblCampo.setText("lblCampo");

		comboFiltro = new Combo(grpPesquisa, SWT.NONE);
		comboFiltro.setToolTipText("Selecione o cliente na tabela");
		comboFiltro.setLayoutData(new RowData(541, SWT.DEFAULT));
		// Pressing Tab inside the group visits the combo before the radio group; lblCampo is not
		// listed, since a label does not take focus.
		grpPesquisa.setTabList(new Control[] { comboFiltro, grpFiltro });

		Composite compositeTable = new Composite(shell, SWT.BORDER);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);

		// FULL_SELECTION highlights the whole row, not only the first cell.
		tableCliente = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableCliente.setToolTipText("Selecionar um item da tabela");
		tableCliente.setHeaderVisible(true);
		tableCliente.setLinesVisible(true);

		// The column order Id, Nome, Telefone, Documento gives the cell indexes 0 to 3 that code
		// filling rows must use; the widths add up to 100 + 421 + 169 + 269 = 959 pixels.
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
		compositeControles.setLayout(fl_compositeControles);

		// First of five cells in a horizontal FillLayout, so it gets the same width as each of the
		// four buttons, with 10 pixels between cells.
		lblCliSelection = new Label(compositeControles, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		lblCliSelection.setFont( SWTResourceManager.getFont( "Segoe UI", 14, SWT.BOLD) );
		lblCliSelection.setForeground(SWTResourceManager.getColor( 0, 128, 0));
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
		// compositeTable is left out of the shell's tab list, so Tab moves only between the search
		// group and the control row.
		shell.setTabList(new Control[] { grpPesquisa, compositeControles });

	}

}
