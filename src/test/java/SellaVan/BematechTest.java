/*
 * Runs LeituraX and TesteBematech with standard output captured, then checks their combined
 * printed text when no fiscal printer is present.
 */
package SellaVan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class BematechTest {

	@Test
	void leituraXEStatusSemImpressoraFiscal() {
		// The saved stream is restored in finally, so a throwing main cannot leave output
		// redirected for later tests.
		PrintStream saida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		try {
			LeituraX.main(new String[0]);
			TesteBematech.main(new String[0]);
		} finally {
			System.setOut(saida);
		}
		assertEquals("Retorno = 0\n0\n0000\n", texto.toString());
	}
}
