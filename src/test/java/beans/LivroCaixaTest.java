/*
 * Tests LivroCaixa's total and saving against a database that is reset before each test. The
 * fixture is one finalised sale with 500 of a KG cheese at 20.0 and 2 of a per-unit bean at 8.0.
 * Each save opens a print window, which naProxima handles and closes.
 */
package beans;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import saida.Saida;

class LivroCaixaTest {
	private Venda venda;
	private String cupom;

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
		// The test expects 500 in KG at 20.0 to count as 10.0.
		venda = venda("FINALIZADA", 500, produto("QUEIJO", "001234", 20.0, "KG", 3));
		Produto feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		ItemVenda item = new ItemVenda();
		item.setProduto(feijao);
		item.setVenda(venda);
		item.setQuantidade(2);
		item.setPrecoUnitario(8.0);
		// This item gets no valorTotal, yet the expected totals count it as 2 × 8.0 = 16.0.
		new ItemVendaDao().cadastrar(item);
	}

	@Test
	void totalEmUnidadesEQuilos() {
		List<ItemVenda> itens = new ItemVendaDao().getItemVendaIdVenda(venda.getId());
		// 26.0 = 10.0 for the cheese + 16.0 for the beans. Changing the first item's unit to LT
		// drops the total to 16.0.
		assertEquals(26.0, new LivroCaixa().calculaTotal(itens));
		itens.get(0).getProduto().setUnidade("LT");
		assertEquals(16.0, new LivroCaixa().calculaTotal(itens));
	}

	/**
	 * Builds an entry for the fixture sale with a total of 26.0. The entrada passed in sets the
	 * change.
	 */
	private LivroCaixa lancamento(double entrada) {
		LivroCaixa livroCaixa = new LivroCaixa();
		livroCaixa.setVenda(venda);
		livroCaixa.setTotal(26.0);
		livroCaixa.setEntrada(entrada);
		livroCaixa.setNomeCupom("ANA");
		livroCaixa.setDocCupom("529.982.247-25");
		return livroCaixa;
	}

	@Test
	void salvarInsereDepoisAlteraEImprimeOCupom() {
		Shell shell = new Shell();
		LivroCaixa primeiro = lancamento(30.0);
		// Registered before saving, so that it runs on the window the save opens. It copies that
		// window's first Text and then closes the window.
		naProxima(impressao -> cupom = achar(impressao, Text.class).get(0).getText());
		primeiro.salvarLivroCaixa(shell, primeiro);
		assertTrue(cupom.contains("CONSUMIDOR: ANA\nCPF/CNPJ:   529.982.247-25\nPedido: " + venda.getId()), cupom);
		assertTrue(cupom.contains("1 - QUEIJO KG 20.0 500 10.0\n2 - FEIJAO UN 8.0 2 16.0\n"), cupom);
		// Change is entrada minus total: 30.0 − 26.0 = 4.0.
		assertTrue(cupom.endsWith("TOTAL: 26.0\n                      TROCO: 4.0"), cupom);

		LivroCaixa segundo = lancamento(50.0);
		// With the stored id set, this save updates the entry. One row remains, with change 50.0 −
		// 26.0 = 24.0.
		segundo.setId(new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getId());
		// This step does nothing itself; it only lets naProxima close the window the second save
		// opens.
		naProxima(impressao -> {
		});
		segundo.salvarLivroCaixa(shell, segundo);
		shell.dispose();
		assertEquals(List.of("Este lançamento foi alterado"), Saida.mensagens);
		assertEquals(1, new LivroCaixaDao().getLista().size());
		assertEquals(50.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getEntrada());
		assertEquals(24.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getTroco());
	}

	@Test
	void salvarDeUmaInstanciaNovaGuardaOPagamentoDoArgumento() {
		naProxima(impressao -> {
		});
		// A fresh LivroCaixa saving a different entry must store that argument's entrada, 30.0.
		new LivroCaixa().salvarLivroCaixa(new Shell(), lancamento(30.0));
		fecharTudo();
		assertEquals(30.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getEntrada());
	}
}
