/*
 * Shows a text in a modal information box with a fixed title, over the given shell, and returns
 * once the user closes it.
 */
package saida;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class Saida {
	// Exibição das mensagens
	public static void exibirMensagem(Shell shell, String texto) {
		MessageBox messageBox = new MessageBox(shell, SWT.ICON_INFORMATION);
		messageBox.setText("J.A Sistemas!");
		messageBox.setMessage(texto);
		int buttonID = messageBox.open();
		switch (buttonID) {
		case SWT.OK:
			break;
		}
	}

}
