/*
 * Adds the contact button action to the about window, then shows it centered as a modal.
 */
package views;

import java.awt.Desktop;
import java.net.URI;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import uteis.Interface;

public class SobreAction extends Sobre {
	
	public SobreAction() {
		eventoBotao();
		criarJanela();
	}

	public void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}

	public static void main(String[] args) {
		new SobreAction();
	}

	public void eventoBotao() {
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {	
				// Opens a web link in the system browser; any failure, such as a platform without
				// Desktop support, is only printed.
				try {
					URI link = new URI("https://wa.me/00900000000");
					Desktop.getDesktop().browse(link);
				} catch (Exception erro) {
				    System.out.println(erro);
				}
			}});		
	}
}
