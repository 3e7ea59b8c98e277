/*
 * Builds, without opening it, a fixed-size SWT window holding a multi-line test text area, a
 * printer combo, a green bold label and a print button, all at absolute pixel positions. The
 * constructor builds everything at once; callers or subclasses reach the protected widgets and
 * must open the shell and run the event loop themselves. No listeners are attached here.
 */
package imprimir;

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
	private LocalResourceManager localResourceManager;
	protected Label lbl;
	protected Text txtTesteDeImpressora;
	protected Button btnNewButton;

	
	public EscolherImpressoraView() {
		createContents();
	}
	

	protected void createContents() {
		shell = new Shell();
	
		
		// The resource manager must exist before any font is requested and is tied to the shell,
		// so the fonts it allocates are released when the shell is disposed.
		createResourceManager();
		shell.setSize(450, 470);
		shell.setText("Impressão de documentos");
		
		comboImpressora = new Combo(shell, SWT.NONE);
		comboImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 14, SWT.NORMAL)));
		comboImpressora.setBounds(80, 306, 278, 35);
		
		lbl = new Label(shell, SWT.NONE);
		lbl.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 13, SWT.BOLD)));
		lbl.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GREEN));
		lbl.setBounds(80, 345, 278, 33);
	
		
		btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(175, 384, 75, 25);
		btnNewButton.setText("Imprimir");
		
		txtTesteDeImpressora = new Text(shell, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		txtTesteDeImpressora.setText("Teste");
		// Style 0 equals SWT.NORMAL.
		txtTesteDeImpressora.setFont(localResourceManager.create(FontDescriptor.createFrom("Segoe UI", 11, 0)));
		txtTesteDeImpressora.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
		// The system widget-foreground colour is used as the background, pairing with the green
		// text.
		txtTesteDeImpressora.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		txtTesteDeImpressora.setBounds(34, 23, 364, 215);
		
	}
	
	private void createResourceManager() {
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}

}
