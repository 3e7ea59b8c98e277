/*
 * Tests the sales window end to end: each test drives VendasNewAction1 through its widgets inside
 * abrir, then reads through the DAOs the sale status, stock, items, cash-book entries and
 * receivables the session left behind. Every test starts from an emptied database holding only
 * FEIJAO at 8.0, so stock figures start at 5. Callbacks given to naProxima receive the next shell
 * that opens, such as the receipt or a new sale window. They must be registered before the click
 * that opens it.
 */
package views;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Cliente;
import beans.Venda;
import dao.ClienteDao;
import dao.ContasReceberDao;
import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import dao.ProdutoDao;
import dao.VendaDao;
import saida.Saida;
import uteis.Confirmacao;

class VendasNewTest {
	/**
	 * Receipt text taken from the print shell by guardaCupom; asserted only after abrir returns.
	 */
	private String cupom;

	@BeforeEach
	void limpar() throws Exception {
		// Emptying first keeps FEIJAO the only product, so the stock checks (5 untouched, 3 after
		// selling 2) hold in every test.
		limparBanco();
		produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
	}

	/**
	 * The anonymous subclass sets aberta after super.createContents so the static helpers see a
	 * window whose widgets already exist; passos then runs against that window.
	 */
	private void abrir(java.util.function.Consumer<VendasNewAction1> passos) {
		usar(() -> new VendasNewAction1() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, passos);
	}

	/** Two FEIJAO by barcode, then the entrada. */
	private void doisItens(VendasNewAction1 tela, String entrada) {
		// Barcode then quantity, each confirmed with Enter, adds one row: 2 × 8.0 gives the
		// comma-formatted total "16,00".
		tela.textBarcode.setText("7891000200205");
		tecla(tela.textBarcode, SWT.CR);
		tela.textQtde.setText("2");
		tecla(tela.textQtde, SWT.CR);
		assertEquals("16,00", tela.lblTotal.getText());
		tela.textEntrada.setText(entrada);
		// Leaving the entrada field is what recomputes the change, e.g. 20 − 16 shows "Devolver R$
		// 4,00".
		sair(tela.textEntrada);
	}

	private void guardaCupom(org.eclipse.swt.widgets.Shell impressao) {
		cupom = achar(impressao, Text.class).get(0).getText();
	}

	@Test
	void clienteItensPagamentoEEnvioAoCaixa() {
		Cliente cliente = new Cliente();
		cliente.setNome("JOAO");
		cliente.setCelular("");
		cliente.setEndereco("");
		cliente.setDocumento("529.982.247-25");
		new ClienteDao().cadastrar(cliente);
		// The id is read back by name because the test needs the value stored by cadastrar to type
		// into the window.
		int idCliente = new ClienteDao().getClienteNome("JOAO").getId();
		abrir(tela -> {
			assertEquals("CONSUMIDOR", tela.comboCliente.getText());
			// Tab reaches the comanda, and the menu's buttons lie inside the window.
			assertTrue(List.of(tela.textComanda.getParent().getTabList()).contains(tela.textComanda));
			org.eclipse.swt.graphics.Rectangle menu = tela.btnSair.getParent().getBounds();
			assertTrue(menu.x + menu.width <= tela.shell.getClientArea().width, menu.toString());
			doisItens(tela, "20");
			assertEquals("Devolver R$ 4,00", tela.lblTroco.getText());
			tela.textIdCliente.setText(String.valueOf(idCliente));
			tecla(tela.textIdCliente, SWT.CR);
			assertEquals("CPF", tela.lblDoc.getText());
			assertEquals("JOAO", tela.textNomeCupom.getText());
			// Registered before the click, since sending to the cashier opens the print shell at
			// once.
			naProxima(this::guardaCupom);
			clicar(tela.btnEnviarAoCaixa);
		});
		Venda venda = new VendaDao().getListaEmAberto().get(0);
		assertEquals("JOAO", venda.getCliente().getNome());
		assertEquals(20.0, venda.getEntrada());
		// Sending to the cashier already takes stock: 5 − 2 = 3, before any finalization.
		assertEquals(3, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertEquals(2, new ItemVendaDao().getItemVendaIdVenda(venda.getId()).get(0).getQuantidade());
		assertEquals(16.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getTotal());
		assertTrue(cupom.contains("1 - FEIJAO UN 8.0 2 16.0"), cupom);
	}

	@Test
	void finalizaComCartaoEAbreNovaVenda() {
		abrir(tela -> {
			doisItens(tela, "0");
			// Selecting index 1 and clicking fires the combo's handler, which fills the entrada
			// with the 16,00 total; the sale is then expected as debit card.
			tela.comboFormaPgto.select(1);
			clicar(tela.comboFormaPgto);
			assertEquals("16,00", tela.textEntrada.getText());
			sair(tela.textEntrada);
			naProxima(impressao -> {
				guardaCupom(impressao);
				// Nested: after the receipt closes, a fresh sale window titled "Vendas…" is
				// expected.
				naProxima(novaVenda -> assertTrue(novaVenda.getText().startsWith("Vendas")));
			});
			clicar(tela.btnFinalizar);
		});
		List<Venda> vendas = new VendaDao().getLista();
		assertEquals("FINALIZADA", vendas.get(0).getStatus());
		assertEquals("CARTÃO DE DÉBITO", vendas.get(0).getFormaPgto().getDescricao());
		assertTrue(new VendaDao().getListaEmAberto().isEmpty());
		assertTrue(cupom.contains("TOTAL: 16.0"), cupom);
	}

	@Test
	void semEntradaMarcaNaContaDoCliente() {
		abrir(tela -> {
			doisItens(tela, "0");
			// With entrada 0 and no other form of payment, finalizing asks "Deseja marcar?"; the
			// empty handler takes the new sale window, and the sale lands as FIADO with an open
			// receivable of 16.0.
			naProxima(novaVenda -> {
			});
			clicar(tela.btnFinalizar);
			assertEquals("Deseja marcar?", Confirmacao.perguntas.get(0));
		});
		Venda venda = new VendaDao().getLista().get(0);
		assertEquals("FIADO", venda.getFormaPgto().getDescricao());
		assertEquals(16.0, new ContasReceberDao().getLista().get(0).getValor());
		assertFalse(new ContasReceberDao().getLista().get(0).isStatus());
	}

	@Test
	void enviarSemPagamentoNaoMexeNoEstoqueEGuardaAComanda() {
		abrir(tela -> {
			tela.textComanda.setText("7");
			doisItens(tela, "0");
			// Answering no to the confirmation leaves the sale saved with its comanda 7 but with
			// no items and stock still 5.
			Confirmacao.resposta = false;
			clicar(tela.btnEnviarAoCaixa);
			assertEquals("Informe um valor para a entrada!", Saida.mensagens.get(0));
		});
		assertEquals(5, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertTrue(new ItemVendaDao().getLista().isEmpty());
		assertEquals(7, new VendaDao().getLista().get(0).getComanda());
	}

	@Test
	void entradasInvalidasNaoPerdemAVenda() {
		// A stored open sale with 2 FEIJAO, loaded by its id; the DEL below is expected to leave
		// its row in the table.
		Venda guardada = venda("EM ABERTO", 2, new ProdutoDao().getProdutoNome("FEIJAO"));
		abrir(tela -> {
			tela.textIdVenda.setText(String.valueOf(guardada.getId()));
			tecla(tela.textIdVenda, SWT.CR);
			tela.tableVenda.select(0);
			tecla(tela.tableVenda, SWT.DEL);
			assertEquals(1, tela.tableVenda.getItemCount());
			tela.textIdVenda.setText("");
			tecla(tela.textIdVenda, SWT.CR);
			assertTrue(Saida.mensagens.get(0).startsWith("Insira um id"), Saida.mensagens.toString());

			tela.textBarcode.setText("7891000200205");
			tecla(tela.textBarcode, SWT.CR);
			// 9 exceeds the stock of 5, so "estoque insuficiente" is reported; 2 is then accepted,
			// and the unknown barcode 999999 adds no row.
			tela.textQtde.setText("9");
			tecla(tela.textQtde, SWT.CR);
			assertTrue(Saida.mensagens.contains("estoque insuficiente"), Saida.mensagens.toString());
			tela.textQtde.setText("2");
			tecla(tela.textQtde, SWT.CR);
			int itens = tela.tableVenda.getItemCount();
			tela.textBarcode.setText("999999");
			tecla(tela.textBarcode, SWT.CR);
			assertEquals(itens, tela.tableVenda.getItemCount());
		});
	}

	@Test
	void cancelarVendaNaoEnviadaSalvaCancelada() {
		abrir(tela -> {
			doisItens(tela, "20");
			// Cancelling before sending saves the sale as CANCELADA without touching stock.
			clicar(tela.btnCancelar);
			assertEquals("CANCELADA", tela.lblStatus.getText());
			assertEquals("0", tela.lblTotal.getText());
		});
		assertFalse(Saida.mensagens.contains("Venda finalizada com sucesso!"));
		assertEquals(5, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertEquals("CANCELADA", new VendaDao().getLista().get(0).getStatus());
	}

	@Test
	void enviarEAlterarGuardaItensEEstoqueUmaVez() {
		abrir(tela -> {
			doisItens(tela, "20");
			naProxima(impressao -> {
			});
			clicar(tela.btnEnviarAoCaixa);
			// After sending, the finish button reads "Alterar Venda" and the reloaded sale still
			// shows entrada 20 against total 16.
			assertEquals("Alterar Venda", tela.btnFinalizar.getText());
			// The reloaded entrada keeps its value when the field is left.
			sair(tela.textEntrada);
			assertEquals("Devolver R$ 4,00", tela.lblTroco.getText());
			String[] cabecalhos = { "Produto", "Qtd.", "Unidade", "Preço", "Total" };
			String[] valores = { "FEIJAO", "2", "UN", "8,00", "16,00" };
			for (int i = 0; i < cabecalhos.length; i++) {
				assertEquals(cabecalhos[i], tela.tableVenda.getColumn(i).getText());
				assertEquals(valores[i], tela.tableVenda.getItem(0).getText(i));
			}
			// Raising the entrada to 25 and finalizing must update the one existing cash-book
			// entry and item rather than add new ones, so stock stays 3.
			tela.textEntrada.setText("25");
			sair(tela.textEntrada);
			naProxima(impressao -> naProxima(novaVenda -> {
			}));
			clicar(tela.btnFinalizar);
		});
		Venda venda = new VendaDao().getLista().get(0);
		assertEquals("FINALIZADA", venda.getStatus());
		assertEquals(1, new ItemVendaDao().getItemVendaIdVenda(venda.getId()).size());
		assertEquals(3, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertEquals(1, new LivroCaixaDao().getLista().size());
		assertEquals(16.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getTotal());
		assertEquals(25.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getEntrada());
	}

	@Test
	void excluirItemEnviadoDevolveOEstoque() {
		abrir(tela -> {
			doisItens(tela, "20");
			naProxima(impressao -> {
			});
			clicar(tela.btnEnviarAoCaixa);
			tela.tableVenda.select(0);
			// Deleting a sent item puts its 2 units back, returning stock to 5 and leaving no item
			// rows.
			tecla(tela.tableVenda, SWT.DEL);
			assertEquals(0, tela.tableVenda.getItemCount());
		});
		assertEquals(5, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertTrue(new ItemVendaDao().getLista().isEmpty());
	}

	@Test
	void cancelarDevolveOEstoque() {
		abrir(tela -> {
			doisItens(tela, "20");
			naProxima(impressao -> {
			});
			clicar(tela.btnEnviarAoCaixa);
			assertEquals(3, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
			// Cancelling a sent sale returns stock from 3 to 5 and marks its item CANCELADO.
			clicar(tela.btnCancelar);
			assertEquals("0", tela.lblTotal.getText());
		});
		assertEquals(5, new ProdutoDao().getProdutoNome("FEIJAO").getEstoque());
		assertEquals("CANCELADO", new ItemVendaDao().getLista().get(0).getStatus());
	}
}
