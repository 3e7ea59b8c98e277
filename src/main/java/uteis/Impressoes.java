/*
 * Looks up a printer by a fixed share name through DetectaImpressoras, sends the text, and reports
 * on the console whether printing succeeded.
 */
package uteis;

import javax.print.PrintService;

public class Impressoes {

	PrintService impressora;

	public void imprimeEtiqueta(String texto) {
		try {
			new DetectaImpressoras();
			impressora = DetectaImpressoras.detectaImpressoras("\\192.168.0.46\\EPSON LX-300+ /II (Copiar 1)");
			new DetectaImpressoras();
			boolean ok = DetectaImpressoras.imprime(texto);
			if (ok) {
				System.out.println("imrpimiu");
			} else {
				System.out.println("problemas com a impressora");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("erro");
		}

	}

	public static void main(String[] args) {

		new Impressoes().imprimeEtiqueta("testes");
	}
}
