/*
 * Maps SWT key events to Enter, plus and Delete tests.
 */
package uteis;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;

public class Tecla {

	public boolean Enter(KeyEvent e) {

		if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
			return true;
		}

		return false;
	}

	public boolean mais(KeyEvent e) {

		// Matches keypad plus, a bare Shift press, or the '=' key that carries '+' on US layouts.
		if (e.keyCode == SWT.KEYPAD_ADD || e.keyCode == SWT.SHIFT || e.keyCode == '=') {
			return true;
		}

		return false;
	}

	public boolean delete(KeyEvent e) {
		System.out.println(e.keyCode);

		if (e.keyCode == SWT.DEL) {
			return true;
		}
		return false;
	}

}
