package uteis;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class Confirmacao {

	public static boolean getConfirmacao(Shell shell, String mensagem) {

		boolean ok = false;
		MessageBox box = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK | SWT.CANCEL);

		box.setText("J.A Sistemas - Confirmação");
		box.setMessage(mensagem);
		int resposta = box.open();
		System.out.println(resposta);

		// Any answer other than OK leaves ok false, so closing the box also counts as not
		// confirmed.
		if (resposta == SWT.OK) {
			ok = true;
		}

		if (resposta == SWT.CANCEL) {
			ok = false;
		}

		return ok;
	}
}
