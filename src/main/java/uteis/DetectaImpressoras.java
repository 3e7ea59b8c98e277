package uteis;

import javax.print.PrintService;

import views.TesteImpressao;

/**
 * Keeps the printer found by detectaImpressoras for the next imprime.
 */
public class DetectaImpressoras {

	private static PrintService impressora;

	/**
	 * The print service whose name contains the text, as TesteImpressao finds it.
	 */
	public static PrintService detectaImpressoras(String nome) {
		impressora = TesteImpressao.detectaImpressoras(nome);
		return impressora;
	}

	/**
	 * True once the job is sent to the kept printer.
	 */
	public static boolean imprime(String texto) {
		return TesteImpressao.imprime(texto, impressora);
	}
}
