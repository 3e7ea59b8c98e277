/*
 * Builds a fixed-size SWT window titled for printing documents. It holds a small field labelled
 * Livro, a multi-line text area preset to Teste, a printer combo, a label and an Imprimir button.
 * The constructor only creates the widgets; it neither opens the shell nor attaches listeners, and
 * the protected fields leave that wiring to other code.
 */
package etiquetas;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CancelamentoEtiquetas001View {

	protected Shell shell;
	protected Combo comboImpressora;
	private LocalResourceManager localResourceManager; 
	protected Label lbl;
	protected Text txtTesteDeImpressora;
	protected Button btnNewButton;
	private Text text;

	/**
	 * Create the window.
	 */
	public CancelamentoEtiquetas001View() {
		createContents();		
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();
		
		// Must run before any font below is created, since those calls go through
		// localResourceManager.
		createResourceManager();
		
		shell.setSize(450, 546);
		shell.setText("Impressão de documentos");
		
		comboImpressora = new Combo(shell, SWT.NONE);
		comboImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 14, SWT.NORMAL)));
		comboImpressora.setBounds(81, 394, 278, 35);
		
		lbl = new Label(shell, SWT.NONE);
		lbl.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 13, SWT.BOLD)));
		lbl.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN));
		// Created without text, placed between the printer combo and the button.
		lbl.setBounds(81, 433, 278, 33);
		
		 btnNewButton = new Button(shell, SWT.NONE);
		
		btnNewButton.setBounds(176, 472, 75, 25);
		btnNewButton.setText("Imprimir");
		
		// Light-green text on the widget foreground color gives the area a console-like look; it
		// scrolls vertically and wraps lines.
		txtTesteDeImpressora = new Text(shell, SWT.BORDER | SWT.WRAP | SWT.MULTI | SWT.V_SCROLL);
		txtTesteDeImpressora.setText("Teste");
		txtTesteDeImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NORMAL)));
		txtTesteDeImpressora.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
		txtTesteDeImpressora.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		txtTesteDeImpressora.setBounds(35, 111, 364, 215);
		
		text = new Text(shell, SWT.BORDER);
		text.setBounds(35, 32, 76, 21);
		
		Label lblNewLabel = new Label(shell, SWT.NONE);
		lblNewLabel.setBounds(35, 11, 55, 15);
		lblNewLabel.setText("Livro");

	}
	private void createResourceManager() {
		// Passing shell ties the manager to the window, so the fonts it creates are released when
		// the shell is disposed.
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
