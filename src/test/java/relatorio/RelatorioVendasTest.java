/*
 * Covers the sales report. The search window filters sales by a start date, lists the items and
 * total of the chosen sale and opens a JasperReports viewer on print. RelatorioAction writes a
 * text report to standard output. Each test starts from an emptied database that holds FEIJAO at
 * 8.0.
 */
package relatorio;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Produto;
import net.sf.jasperreports.view.JasperViewer;
import relatorios.RelatorioAction;

class RelatorioVendasTest {
	private Produto feijao;

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
		feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
	}

	@Test
	void pesquisaPeriodoItensERelatorio() {
		beans.Venda antiga = venda("FINALIZADA", 1, feijao);
		// The sale is removed and stored again with the epoch date, so a search from today leaves
		// it out and gives two rows, not three.
		antiga.setDataVenda(new Date(0));
		new dao.VendaDao().excluir(antiga.getId());
		new dao.VendaDao().cadastrar(antiga);
		venda("FINALIZADA", 1, produto("ARROZ", "7891000100103", 4.0, "UN", 5));
		int segunda = venda("FINALIZADA", 2, feijao).getId();
		String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		usar(() -> new RelatorioVendasAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (RelatorioVendasAction tela) -> {
			tela.textDataInicial.setText(hoje);
			clicar(tela.btnPesquisar);
			assertEquals(2, tela.tableVenda.getItemCount());
			// The second row is the sale of two FEIJAO, whose total is 2 x 8.0 = 16.0.
			assertEquals(String.valueOf(segunda), tela.tableVenda.getItem(1).getText(0));
			tela.tableVenda.select(1);
			clicar(tela.tableVenda);
			assertEquals("FEIJAO", tela.tableItens.getItem(0).getText(0));
			assertEquals("16.0", tela.lblTotal.getText());
			clicar(tela.btnImprimir);
			tela.textDataInicial.setText("01/01/2000");
			clicar(tela.btnPesquisar);
			assertEquals(0, tela.tableVenda.getItemCount());
		});
		JasperViewer viewer = null;
		// The print click hands no viewer back, so the viewer is looked up among all AWT frames
		// once the window has closed, and is then disposed.
		for (java.awt.Frame frame : java.awt.Frame.getFrames()) {
			if (frame instanceof JasperViewer && frame.isVisible()) {
				viewer = (JasperViewer) frame;
			}
		}
		assertNotNull(viewer);
		viewer.dispose();
	}

	@Test
	void relatorioEmTexto() {
		venda("FINALIZADA", 1, feijao);
		PrintStream saida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto));
		try {
			new RelatorioAction("PERIODO", new Date(), new Date());
		} finally {
			System.setOut(saida);
		}
		// The report must open with its heading, then a line with today's date, 0.0 and CONSUMIDOR
		// for the sale just made.
		assertTrue(texto.toString().startsWith("*****RELATÓRIO DE VENDAS POR PERIODO*****\n "
				+ new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 0.0 CONSUMIDOR"), texto.toString());
	}
}
