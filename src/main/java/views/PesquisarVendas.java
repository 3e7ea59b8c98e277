/*
 * Builds a search window whose shell is split from top to bottom into three equal-height bands by
 * a vertical FillLayout. The top band holds a group of radio buttons that choose the filter, a
 * caption label and a combo for the search value. The middle band holds a four-column table of
 * results, and the bottom band holds a status label and the search, confirm, clear and exit
 * buttons. The constructor builds everything, and the widgets are kept in protected fields so that
 * other code can add behaviour.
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

public class PesquisarVendas {

	protected Shell shlConsultaDeVendas;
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

	/**
	 * Create contents of the window.
	 */
	public PesquisarVendas() {
		createContents();
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shlConsultaDeVendas = new Shell();
		shlConsultaDeVendas.setSize(685, 591);
		shlConsultaDeVendas.setText("Consultar vendas");
		// FillLayout gives each direct child of the shell the same share of the height, in the
		// order they are created.
		shlConsultaDeVendas.setLayout(new FillLayout(SWT.VERTICAL));

		Group grpPesquisa = new Group(shlConsultaDeVendas, SWT.NONE);

		grpPesquisa.setText("Preencha um campos para pesquisar");
		// With justify set, the spare width in each row is spread between the filter group, the
		// caption and the combo instead of gathering at the end.
		RowLayout rl_grpPesquisa = new RowLayout(SWT.HORIZONTAL);
		rl_grpPesquisa.justify = true;
		rl_grpPesquisa.spacing = 8;
		rl_grpPesquisa.marginRight = 8;
		rl_grpPesquisa.marginLeft = 8;
		rl_grpPesquisa.marginTop = 20;
		grpPesquisa.setLayout(rl_grpPesquisa);

		grpFiltro = new Group(grpPesquisa, SWT.NONE);
		// 920 is a width hint for RowLayout; SWT.DEFAULT leaves the height to the group's content.
		grpFiltro.setLayoutData(new RowData(920, SWT.DEFAULT));
		grpFiltro.setText("Filtro");
		grpFiltro.setLayout(new RowLayout(SWT.HORIZONTAL));

		// Radio buttons in the same parent form one exclusive set, so picking one clears the other
		// two.
		btnRadioNome = new Button(grpFiltro, SWT.RADIO);
		btnRadioNome.setText("nº ");

		btnRadioTelefone = new Button(grpFiltro, SWT.RADIO);
		btnRadioTelefone.setText("Telefone");

		btnRadioDoc = new Button(grpFiltro, SWT.RADIO);
		// This option starts disabled, so only the first two can be chosen until other code
		// enables it.
		btnRadioDoc.setEnabled(false);
		btnRadioDoc.setText("Documento");

		lblCampo = new Label(grpPesquisa, SWT.NONE);
		lblCampo.setLayoutData(new RowData(121, SWT.DEFAULT));
		lblCampo.setText("lblCampo");

		comboFiltro = new Combo(grpPesquisa, SWT.NONE);
		comboFiltro.setToolTipText("Selecione o cliente na tabela");
		comboFiltro.setLayoutData(new RowData(541, SWT.DEFAULT));

		// SWT.BORDER frames the middle band; the 20-pixel spacing applies between children, and
		// this composite has only the table.
		Composite compositeTable = new Composite(shlConsultaDeVendas, SWT.BORDER);
		FillLayout fl_compositeTable = new FillLayout(SWT.HORIZONTAL);
		fl_compositeTable.spacing = 20;
		compositeTable.setLayout(fl_compositeTable);

		tableCliente = new Table(compositeTable, SWT.BORDER | SWT.FULL_SELECTION);
		tableCliente.setToolTipText("Selecionar um item da tabela");
		tableCliente.setHeaderVisible(true);
		tableCliente.setLinesVisible(true);

		// Columns hold id, name, phone and document; their widths add up to 959 pixels.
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

		Composite compositeControles = new Composite(shlConsultaDeVendas, SWT.NONE);
		// A horizontal FillLayout gives the label and the four buttons equal widths, with 10
		// pixels between neighbours.
		FillLayout fl_compositeControles = new FillLayout(SWT.HORIZONTAL);
		fl_compositeControles.spacing = 10;
		compositeControles.setLayout(fl_compositeControles);

		lblCliSelection = new Label(compositeControles, SWT.BORDER | SWT.HORIZONTAL | SWT.CENTER);
		// Font and colour are obtained from SWTResourceManager rather than created here.
		lblCliSelection.setFont(SWTResourceManager.getFont("Segoe UI", 14, SWT.BOLD));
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
		// Tab traversal moves only between the search group and the button bar, so the middle band
		// with the table is left out of keyboard tab order.
		shlConsultaDeVendas.setTabList(new Control[] { grpPesquisa, compositeControles });

	}
}
