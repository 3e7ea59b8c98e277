/*
 * Drives the printer-choice and test-print screens with no printer chosen, which must ask for a
 * printer, and checks that label printing reports its failure on standard output. It also checks
 * that a fiscal note body lists its items and total. Tests that read standard output swap
 * System.out for a buffer and put it back in a finally block, so a failing test cannot leave later
 * tests writing into the buffer.
 */
package imprimir;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JDialog;

import org.junit.jupiter.api.Test;

import beans.ItemVenda;
import beans.NotaFiscal;
import beans.Produto;
import beans.Venda;
import impressoras.EscolherImpressora;
import uteis.Impressoes;
import views.EscolherImpressoraViewEtiquetaAction;

class ImpressaoTest {

	@Test
	void cupomPedeUmaImpressora() {
		// The subclass stores itself in aberta after super.createContents, so the steps below
		// receive the window with its widgets already built.
		usar(() -> new EscolherImpressoraAction(new Venda(), "", "", "CUPOM 1") {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (EscolherImpressoraAction tela) -> {
			assertEquals("CUPOM 1", tela.txtTesteDeImpressora.getText());
			// Clicking with no printer selected must leave the prompt in the label rather than
			// print.
			clicar(tela.btnNewButton);
			assertEquals("Escolha uma impressora", tela.lbl.getText());
		});
	}

	@Test
	void testeDeImpressoraEEtiqueta() {
		StringBuilder textos = new StringBuilder();
		// Each naProxima is set up before the call that opens its window, and the texts taken from
		// the two windows are joined by a space.
		naProxima(janela -> textos.append(achar(janela, org.eclipse.swt.widgets.Text.class).get(0).getText()));
		EscolherImpressora.main(new String[0]);
		naProxima(janela -> {
			org.eclipse.swt.widgets.Button imprimir = achar(janela, org.eclipse.swt.widgets.Button.class).get(0);
			clicar(imprimir);
			textos.append(" ").append(achar(janela, org.eclipse.swt.widgets.Label.class).get(0).getText());
		});
		new EscolherImpressoraViewEtiquetaAction();
		assertEquals("Teste Escolha uma impressora", textos.toString());
	}

	@Test
	void etiquetaSemImpressoraAvisa() throws Exception {
		PrintStream saida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		// Run on the event thread, so that the timer closes the warning only once its modal loop runs.
		try {
			java.awt.EventQueue.invokeAndWait(() -> {
				// Every 50 ms the timer disposes any visible JDialog, so the warning shown by
				// imprimeEtiqueta returns without anyone closing it.
				javax.swing.Timer fechar = new javax.swing.Timer(50, e -> {
					for (java.awt.Window janela : java.awt.Window.getWindows()) {
						if (janela instanceof JDialog && janela.isVisible()) {
							janela.dispose();
						}
					}
				});
				fechar.start();
				try {
					new Impressoes().imprimeEtiqueta("etiqueta");
				} finally {
					// Stopped in finally, so the timer cannot go on closing dialogs of later tests
					// when printing throws.
					fechar.stop();
				}
			});
		} finally {
			System.setOut(saida);
		}
		assertEquals("problemas com a impressora", texto.toString().trim());
	}

	@Test
	void testeDeImpressaoSemImpressora() {
		PrintStream saida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		try {
			naProxima(janela -> clicar(achar(janela, org.eclipse.swt.widgets.Button.class).get(0)));
			new views.TesteImpressao();
		} finally {
			System.setOut(saida);
		}
		assertEquals("escolha uma impressora.", texto.toString().trim());
	}

	@Test
	void notaFiscalListaOsItensEOTotal() {
		Produto produto = new Produto();
		produto.setNome("CAFE");
		ItemVenda item = new ItemVenda();
		item.setProduto(produto);
		item.setQuantidade(2);
		item.setPrecoUnitario(7.5);
		item.setValorTotal(15.0);
		NotaFiscal nota = new NotaFiscal();
		// The same item listed twice gives two identical lines of quantity x unit price = item
		// total, then the note's value after TOTAL.
		nota.setItens(List.of(item, item));
		nota.setValor(30.0);
		assertEquals("CAFE 2 x 7.5 = 15.0\nCAFE 2 x 7.5 = 15.0\nTOTAL: 30.0", nota.getCorpoPagina());
	}
}
