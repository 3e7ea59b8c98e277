package views;

import etiquetas.CancelamentoEtiquetas001View;
import imprimir.EscolherImpressoraAction;

import uteis.Interface;

/**
 * The label window: prints its text area on the chosen printer.
 */
public class EscolherImpressoraViewEtiquetaAction extends CancelamentoEtiquetas001View {

	public EscolherImpressoraViewEtiquetaAction() {
		EscolherImpressoraAction.eventoBotao(comboImpressora, txtTesteDeImpressora, lbl, btnNewButton);
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
}
