/*
 * Builds a small window with one combo and an Imprimir button but attaches no behaviour to them.
 */
package views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;

public class ImpressaoTEla {
	protected Shell shell;
	protected Button btnNewButton;
	/**
	 * Static, so every instance shares one combo and each new window replaces it.
	 */
	protected static Combo combo;
	
	public ImpressaoTEla() {
		createContents();
	}
	
	protected void createContents() {
		shell = new Shell();
		shell.setSize(450, 300);
		shell.setText("SWT Application");
		
		combo = new Combo(shell, SWT.NONE);
		combo.setBounds(31, 76, 283, 23);
		
		btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(135, 122, 75, 25);
		btnNewButton.setText("Imprimir");
	}
}
