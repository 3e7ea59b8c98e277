/*
 * Drives the cashier window over an open sale of two FEIJAO and two ARROZ, 24.0 in all, plus a
 * finalized sale and one cash-book entry. An entry below the total is refused and changes nothing.
 * An entry of 30 finalizes the sale, gives 6 in change and rewrites the single cash-book entry.
 * Deleting an item and cancelling marks the sale CANCELADA and leaves both products at 5 in stock.
 */
package views;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.LivroCaixa;
import beans.Produto;
import beans.Venda;
import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import dao.ProdutoDao;
import dao.VendaDao;
import saida.Saida;

class CaixaTest {
	/**
	 * Set in limpar: the open sale the window should list, and its two products.
	 */
	private Produto feijao;
	private Produto arroz;
	private Venda venda;

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
		// As the sale window leaves a sale it sends to the cashier: stock taken, one cash-book entry.
		feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 3);
		arroz = produto("ARROZ", "7891000100103", 4.0, "UN", 3);
		venda = venda("EM ABERTO", 2, feijao, arroz);
		venda("FINALIZADA", 1, arroz);
		// The entry starts with total 24 and entry 20, and finalizing must overwrite it rather
		// than add a second row.
		lancamento(venda, 24, 20, "JOAO");
	}

	private void abrir(java.util.function.Consumer<CaixaAction> passos) {
		usar(() -> new CaixaAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, passos);
	}

	@Test
	void selecionaRecebeEFinaliza() {
		abrir(tela -> {
			// Only the EM ABERTO sale is listed, not the finalized one.
			assertEquals(1, tela.tableComandas.getItemCount());
			tela.tableComandas.select(0);
			clicar(tela.tableComandas);
			assertEquals("24.0", tela.lblTotal.getText());
			// Under Unidade, Preço Unitário and QTDE.
			assertEquals("UN", tela.tableProdutos.getItem(0).getText(2));
			assertEquals("2", tela.tableProdutos.getItem(0).getText(4));
			tela.textEntrada.setText("30");
			// Leaving the field shows 30 as 30,00 and the change as 30 - 24 = 6,00.
			sair(tela.textEntrada);
			assertEquals("30,00", tela.textEntrada.getText());
			assertEquals("Devolver ao cliente R$ 6,00", tela.lblTroco.getText());
			// The print click opens another window; nothing in it is checked, so the action given
			// for it is empty.
			naProxima(impressao -> {
			});
			clicar(tela.btnImprimir);
			assertEquals(0, tela.tableComandas.getItemCount());
		});
		assertEquals("FINALIZADA", new VendaDao().getVendaId(venda.getId()).getStatus());
		// Finalizing keeps both items and leaves FEIJAO stock at 3.
		assertEquals(2, new ItemVendaDao().getItemVendaIdVenda(venda.getId()).size());
		assertEquals(3, new ProdutoDao().getProdutoId(feijao.getId()).getEstoque());
		assertEquals(1, new LivroCaixaDao().getLista().stream()
				.filter(l -> l.getVenda().getId() == venda.getId()).count());
		LivroCaixa lancamento = new LivroCaixaDao().getLancamentoByVendaId(venda.getId());
		assertEquals(24.0, lancamento.getTotal());
		assertEquals(30.0, lancamento.getEntrada());
		assertEquals(6.0, lancamento.getTroco());
		assertEquals("JOAO", lancamento.getNomeCupom());
	}

	@Test
	void semEntradaNaoFinaliza() {
		abrir(tela -> {
			// No sale loaded yet: nothing to finalize.
			clicar(tela.btnImprimir);
			assertEquals("Informe um valor para a entrada!", Saida.mensagens.get(0));
			tela.tableComandas.select(0);
			clicar(tela.tableComandas);
			// An entry of 10 is below the total of 24, so the click is refused with the same
			// message and nothing is saved.
			tela.textEntrada.setText("10");
			sair(tela.textEntrada);
			clicar(tela.btnImprimir);
			assertEquals("Informe um valor para a entrada!", Saida.mensagens.get(0));
		});
		// Neither the sale nor its items change status, and stock is untouched.
		assertEquals("EM ABERTO", new VendaDao().getVendaId(venda.getId()).getStatus());
		assertEquals("EM ABERTO", new ItemVendaDao().getItemVendaIdVenda(venda.getId()).get(0).getStatus());
		assertEquals(3, new ProdutoDao().getProdutoId(feijao.getId()).getEstoque());
	}

	@Test
	void pesquisaPorNumeroDuasVezesEEntradaComPontoOuLetras() {
		abrir(tela -> {
			// Loading the same sale number twice must still give a total of 24.0, not a doubled
			// one.
			for (int i = 0; i < 2; i++) {
				tela.textNrVenda.setText(String.valueOf(venda.getId()));
				tecla(tela.textNrVenda, SWT.CR);
			}
			assertEquals("24.0", tela.lblTotal.getText());
			// A point is accepted as decimal separator, and leaving twice keeps 30,5.
			tela.textEntrada.setText("30.5");
			sair(tela.textEntrada);
			sair(tela.textEntrada);
			assertEquals("30,5", tela.textEntrada.getText());
			tela.textEntrada.setText("abc");
			sair(tela.textEntrada);
			// contains is used because earlier messages may already be in the list.
			assertTrue(Saida.mensagens.contains("Insira valores válidos"), Saida.mensagens.toString());
		});
	}

	@Test
	void excluiItemECancela() {
		abrir(tela -> {
			tela.tableComandas.select(0);
			clicar(tela.tableComandas);
			tela.tableProdutos.select(1);
			// Key 127 is SWT.DEL: removing the ARROZ row leaves FEIJAO alone, 2 x 8.0 = 16.0.
			tecla(tela.tableProdutos, 127);
			assertEquals(1, tela.tableProdutos.getItemCount());
			assertEquals("16.0", tela.lblTotal.getText());
			clicar(tela.btnCancelar);
			clicar(tela.btnCancelar);
			assertEquals("CANCELADA", tela.lblStatusVenda.getText());
			assertEquals(0, tela.tableComandas.getItemCount());
		});
		// The deleted item is gone, the one left is CANCELADO, and both products end at 5.
		assertEquals("CANCELADA", new VendaDao().getVendaId(venda.getId()).getStatus());
		assertEquals(1, new ItemVendaDao().getItemVendaIdVenda(venda.getId()).size());
		assertEquals("CANCELADO", new ItemVendaDao().getItemVendaIdVenda(venda.getId()).get(0).getStatus());
		assertEquals(5, new ProdutoDao().getProdutoId(feijao.getId()).getEstoque());
		assertEquals(5, new ProdutoDao().getProdutoId(arroz.getId()).getEstoque());
	}
}
