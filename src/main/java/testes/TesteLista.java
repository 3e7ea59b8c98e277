/*
 * Opens an SWT window with an item field, a quantity field, a Salvar button and a two-column
 * table. Each click on the button adds the item field's text as a new table row. open builds the
 * widgets before showing the shell, then runs the event loop until the window is closed.
 */
package testes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class TesteLista {

	protected Shell shell;
	private Text text;
	private Table table;
	/**
	 * Holds only the text of the latest click, since each click clears it before adding; the table
	 * itself keeps every row added so far.
	 */
	private List<String> itens = new ArrayList<String>();
	private Text textQtde;

	/**
	 * Launch the application.
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			TesteLista window = new TesteLista();
			window.open();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open the window.
	 */
	public void open() {
		Display display = Display.getDefault();
		createContents();
		shell.open();
		shell.layout();
		// Standard SWT loop: it dispatches pending events and sleeps when there are none,
		// returning once the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		// A Shell with no parent is a top-level window on the default display.
		shell = new Shell();
		shell.setSize(450, 404);
		shell.setText("SWT Application");

		text = new Text(shell, SWT.BORDER);
		text.setBounds(136, 10, 197, 31);

		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setBounds(43, 13, 81, 25);
		lblNewLabel.setText("Item");

		Button btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				adiciona();
			}

			private void adiciona() {
				// Without this clear, the nth click would add n rows, repeating every earlier
				// entry.
				itens.clear();
				itens.add(text.getText());
				for (String item : itens) {
					TableItem it = new TableItem(table, SWT.NONE);
					it.setText(0, item);
					it.setText(0, item);
				}
			}
		});
		btnNewButton.setBounds(228, 54, 105, 35);
		btnNewButton.setText("Salvar");

		table = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION);
		table.setBounds(43, 136, 290, 185);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableColumn tblclmnItem = new TableColumn(table, SWT.NONE);
		tblclmnItem.setWidth(100);
		tblclmnItem.setText("Item");

		TableColumn tblclmnNewColumn = new TableColumn(table, SWT.NONE);
		tblclmnNewColumn.setWidth(100);
		tblclmnNewColumn.setText("New Column");

		textQtde = new Text(shell, SWT.BORDER);
		textQtde.setBounds(136, 58, 80, 31);
	}
}
