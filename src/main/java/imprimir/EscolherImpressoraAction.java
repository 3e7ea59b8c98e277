package imprimir;

import beans.Venda;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import uteis.Interface;
import views.TesteImpressao;

/**
 * Lists the printers and prints the text shown in the window on the chosen one.
 */
public class EscolherImpressoraAction extends EscolherImpressoraView {

	/**
	 * The window with its "Teste" text.
	 */
	public EscolherImpressoraAction() {
		eventoBotao(comboImpressora, txtTesteDeImpressora, lbl, btnNewButton);
		criarJanela();
	}

	/**
	 * The receipt of a finalised sale, with the text from LivroCaixa.geraTextoCupom.
	 */
	public EscolherImpressoraAction(Venda venda, String docCupom, String nomeCupom, String texto) {
		txtTesteDeImpressora.setText(texto);
		eventoBotao(comboImpressora, txtTesteDeImpressora, lbl, btnNewButton);
		criarJanela();
	}

	/**
	 * Fills the combo with the printers; the button prints the text on the chosen one and shows
	 * the outcome in the label.
	 */
	public static void eventoBotao(Combo comboImpressora, Text texto, Label lbl, Button btnImprimir) {
		PrintService[] impressoras = PrintServiceLookup.lookupPrintServices(null, null);
		for (PrintService impressora : impressoras) {
			comboImpressora.add(impressora.getName());
		}
		btnImprimir.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int indice = comboImpressora.getSelectionIndex();
				if (indice < 0) {
					lbl.setText("Escolha uma impressora");
				} else if (TesteImpressao.imprime(texto.getText(), impressoras[indice])) {
					lbl.setText("Impressão enviada");
				} else {
					lbl.setText("Falha na impressão");
				}
			}
		});
	}

	private void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
}
