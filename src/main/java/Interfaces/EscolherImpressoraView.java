/*
 * Builds a fixed-layout SWT printing window: a green-on-dark multi-line text area at the top, with
 * a printer combo, a status label and an "Imprimir" button stacked below it. The constructor only
 * creates the widgets. It does not open the shell, fill the combo or attach any listener, and the
 * protected fields leave those widgets reachable from outside the class.
 */
package Interfaces;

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

public class EscolherImpressoraView {
	
	
	protected Shell shell;
	protected Combo comboImpressora;
	/**
	 * Owns the fonts created below and, being tied to the shell, releases them when the shell is
	 * disposed.
	 */
	private LocalResourceManager localResourceManager;
	protected Label lbl;
	protected Text txtTesteDeImpressora;
	protected Button btnNewButton;

	
	public EscolherImpressoraView() {
		this.createContents();
	}
	
	/**
	 * Must run on the SWT UI thread, since Display.getCurrent() returns null elsewhere and the
	 * color calls would then throw. The resource manager is made right after the shell because it
	 * needs the shell as owner, and every font below comes from it.
	 */
	protected void createContents() {
		shell = new Shell();
		createResourceManager();
		shell.setSize(450, 470);
		shell.setText("Impress\u00e3o de documentos");
		
		comboImpressora = new Combo(shell, SWT.NONE);
		comboImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 14, SWT.NONE)));
		comboImpressora.setBounds(80, 306, 278, 35);
		
		lbl = new Label(shell, SWT.NONE);
		lbl.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 13, SWT.BOLD)));
		lbl.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN));
		// Sits 4 pixels below the combo, whose bounds end at 306 + 35 = 341. The button then
		// starts at 345 + 33 + 6 = 384.
		lbl.setBounds(80, 345, 278, 33);
		
		btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(175, 384, 75, 25);
		btnNewButton.setText("Imprimir");
		
		// MULTI with WRAP and V_SCROLL gives a wrapping, vertically scrolling area, and "Teste" is
		// only its initial content.
		txtTesteDeImpressora = new Text(shell, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		txtTesteDeImpressora.setText("Teste");
		txtTesteDeImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, SWT.NONE)));
		txtTesteDeImpressora.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
		txtTesteDeImpressora.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		txtTesteDeImpressora.setBounds(34, 23, 364, 215);
	

	}
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources
				.getResources(), shell);
			}
	
	
	
	
}
