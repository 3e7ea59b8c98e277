package uteis;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class Interface {

	/**
	 * Centres the shell on the screen.
	 */
	public static void centralizarJanelaModal(Shell shell) {
		Rectangle tela = shell.getDisplay().getPrimaryMonitor().getBounds();
		Rectangle janela = shell.getBounds();
		shell.setLocation(tela.x + (tela.width - janela.width) / 2, tela.y + (tela.height - janela.height) / 2);
	}

	/**
	 * Opens the shell and returns only once it is disposed.
	 */
	public static void manterJanelaShell(Shell shell) {
		Display display = shell.getDisplay();
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
