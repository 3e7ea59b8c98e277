/*
 * Builds a payment window for one sale, with widgets placed at fixed pixel positions on the shell.
 * It has a sale-code field and a customer combo with a search button at the top, a five-column
 * table of the sale's items with a total label under it, then payment method, discount, amount
 * paid and change, plus an Alterar button. The constructor builds everything, and the widgets are
 * kept in protected fields so that other code can fill them and add handlers.
 */
package views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class Recebimento {

	protected Shell shell;
	protected Text textEntrada;
	protected Table tableItem;
	protected Text textDesconto;
	protected Combo comboFormaPagto;
	protected Label lblcLI;
	protected Label lblTroco;
	protected Text textIdVenda;
	protected Label lblTotVenda;
	private TableColumn tblclmnNewColumn;
	private TableColumn tblclmnNewColumn_1;
	protected Button btnPesquisaCli;
	protected Combo comboCli;
	protected Button btnNewButton;

	/**
	 * Create contents of the window.
	 */
	public Recebimento() {
		// Must run on the thread that owns the Display: createContents uses Display.getCurrent(),
		// which returns null on any other thread.
		createContents();
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		// No layout is set, so each control below needs its own setBounds to appear.
		shell = new Shell();
		shell.setSize(629, 527);
		shell.setText("SWT Application");

		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setBounds(71, 277, 149, 15);
		lblNewLabel.setText("Forma de Pagamento");

		comboFormaPagto = new Combo(shell, SWT.NONE);
		comboFormaPagto.setBounds(301, 277, 223, 23);

		Label lblNewLabel_1 = new Label(shell, SWT.NONE);
		lblNewLabel_1.setBounds(71, 349, 55, 15);
		lblNewLabel_1.setText("Entrada");

		textEntrada = new Text(shell, SWT.BORDER);
		textEntrada.setBounds(381, 346, 143, 21);

		Label lblNewLabel_2 = new Label(shell, SWT.NONE);
		lblNewLabel_2.setBounds(11, 10, 115, 15);
		lblNewLabel_2.setText("Codigo da Venda");

		lblcLI = new Label(shell, SWT.NONE);
		// System colours belong to the Display and are shared, so they are used as they are and
		// not disposed here.
		lblcLI.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_BLUE));
		lblcLI.setBounds(20, 47, 55, 23);
		lblcLI.setText("Cliente");

		Label lblNewLabel_4 = new Label(shell, SWT.NONE);
		lblNewLabel_4.setBounds(223, 236, 149, 15);
		lblNewLabel_4.setText("Valor Total");

		// The five 100-pixel columns total 500 pixels, wider than this 438-pixel table, so they do
		// not all fit in view at once.
		tableItem = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		tableItem.setBounds(86, 109, 438, 121);
		tableItem.setHeaderVisible(true);
		tableItem.setLinesVisible(true);

		tblclmnNewColumn_1 = new TableColumn(tableItem, SWT.NONE);
		tblclmnNewColumn_1.setWidth(100);
		tblclmnNewColumn_1.setText("COD ITEM");

		TableColumn tblclmnItemDaVenda = new TableColumn(tableItem, SWT.NONE);
		tblclmnItemDaVenda.setWidth(100);
		tblclmnItemDaVenda.setText("Item da Venda");

		TableColumn tblclmnQuantidade = new TableColumn(tableItem, SWT.NONE);
		tblclmnQuantidade.setWidth(100);
		tblclmnQuantidade.setText("Quantidade");

		TableColumn tblclmnSubtotal = new TableColumn(tableItem, SWT.NONE);
		tblclmnSubtotal.setWidth(100);
		tblclmnSubtotal.setText("Preço Unitário / Por KG");

		tblclmnNewColumn = new TableColumn(tableItem, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("Subtotal");

		lblTotVenda = new Label(shell, SWT.NONE);
		lblTotVenda.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_CYAN));
		// Aligned to the table's right edge: the table ends at x 86 + 438 = 524, and this label
		// spans x 469 to 524.
		lblTotVenda.setBounds(469, 236, 55, 15);
		lblTotVenda.setText("0000");

		Label lblNewLabel_6 = new Label(shell, SWT.NONE);
		lblNewLabel_6.setBounds(71, 315, 55, 15);
		lblNewLabel_6.setText("Desconto");

		// Discount, entry and change controls share the x 381 to 524 span, stacked at y 309, 346
		// and 391.
		textDesconto = new Text(shell, SWT.BORDER);
		textDesconto.setBounds(381, 309, 143, 21);

		Label lblNewLabel_3 = new Label(shell, SWT.NONE);
		lblNewLabel_3.setBounds(71, 391, 55, 15);
		lblNewLabel_3.setText("Troco");

		lblTroco = new Label(shell, SWT.NONE);
		lblTroco.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		lblTroco.setBounds(381, 391, 143, 15);
		lblTroco.setText("New Label");

		textIdVenda = new Text(shell, SWT.BORDER);
		textIdVenda.setBounds(158, 7, 76, 21);

		// Sits on the same row as the customer caption (y 47) and ends at x 500, just left of the
		// search button at x 510.
		comboCli = new Combo(shell, SWT.NONE);
		comboCli.setBounds(88, 47, 412, 23);

		btnPesquisaCli = new Button(shell, SWT.NONE);
		btnPesquisaCli.setBounds(510, 47, 66, 25);
		btnPesquisaCli.setText("Pesquisar");

		btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(449, 453, 75, 25);
		btnNewButton.setText("Alterar");

	}
}
