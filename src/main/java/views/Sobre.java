/*
 * Builds the fixed "about" window: a bordered label holding a logo read from the classpath, a
 * support contact label, and a button with no action of its own. Subclasses reach the shell and
 * the button through the protected fields and attach their behaviour after construction.
 */
package views;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class Sobre {

	/**
	 * Protected so subclasses can position and show the window.
	 */
	protected Shell shell;
	private LocalResourceManager localResourceManager;

	/**
	 * Left without a listener here; SobreAction adds the click behaviour.
	 */
	protected Button btnNewButton;

	/**
	 * Create the window.
	 */
	public Sobre() {
		createContents();
	}

	/**
	 * Create contents of the window.
	 */
	protected void createContents() {
		shell = new Shell();

		// Must run after the shell exists, because the manager is bound to it and its images go
		// away with it.
		createResourceManager();
		shell.setSize(695, 765);
		shell.setText("SWT Application");
		
		Label lblNewLabel = new Label(shell, SWT.BORDER);
		//the image resources are disposed automatically by the LocalResourceManager
		lblNewLabel.setImage(localResourceManager.create(ImageDescriptor.createFromFile(Sobre.class, "/icons/logo.jpg")));
		lblNewLabel.setBounds(27, 36, 628, 602);
		
		Label lblNewLabel_1 = new Label(shell, SWT.NONE);
		lblNewLabel_1.setForeground(Display.getCurrent().getSystemColor(23));
		lblNewLabel_1.setBounds(238, 655, 180, 25);
		lblNewLabel_1.setText("Suporte: Celular: (00) 90000-0000");
		
		btnNewButton = new Button(shell, SWT.NONE);
		btnNewButton.setBounds(289, 686, 75, 25);
		btnNewButton.setText("Whats");

	}

	private void createResourceManager() {
		//The LocalResourceManager takes care of disposing all the resources
		localResourceManager = new LocalResourceManager(JFaceResources.getResources(), shell);
	}
}
