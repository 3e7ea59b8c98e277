/*
 * Checks the DAOs against a database that is reset before each test. Lookups that miss return
 * empty beans or false, except the cash-book lookup, which returns null. List indices follow ID
 * order and the name filter. Open sales are limited to today's.
 */
package dao;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Produto;
import beans.Venda;

class DaoTest {

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
	}

	@Test
	void naoEncontradoDevolveBeanVazio() {
		// Empty beans keep id -1, and a missing product also keeps a null barcode.
		assertEquals(-1, new ClienteDao().getClienteId(99).getId());
		assertEquals(-1, new ClienteDao().getClienteNome("NINGUEM").getId());
		assertFalse(new ClienteDao().existeCliente(99));
		Produto produto = new ProdutoDao().getProdutoBarcode("789");
		assertEquals(-1, produto.getId());
		assertNull(produto.getBarcode());
		assertFalse(new ProdutoDao().getProdutoNomeExiste("NADA"));
		assertEquals(-1, new VendaDao().getVendaId(99).getId());
		assertEquals(-1, new FormaPagtoDao().getFormaPgtoDescricao("PIX").getId());
		// Unlike the other lookups, the cash-book one returns null on a miss.
		assertNull(new LivroCaixaDao().getLancamentoByVendaId(99));
		assertFalse(new UsuarioDao().existeUsuario("admin", ""));
	}

	@Test
	void indicesSeguemAListaEOFiltro() {
		produto("ARROZ", "7891000100103", 4.0, "UN", 5);
		produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		produto("FEIJAO PRETO", "7891000300300", 9.0, "UN", 5);
		// Index 1 in ID order is the second product. With "FEI" the filtered list is FEIJAO then
		// FEIJAO PRETO, so index 1 is FEIJAO PRETO.
		assertEquals("FEIJAO", new ProdutoDao().getIndex(1).getNome());
		assertEquals("FEIJAO PRETO", new ProdutoDao().getIndex(1, "FEI").getNome());
		// ARROZ does not contain "EIJ", so only two products match.
		assertEquals(2, new ProdutoDao().getProdutos("EIJ").size());
		// limparBanco keeps client 1, which is expected to be CONSUMIDOR.
		assertEquals("CONSUMIDOR", new ClienteDao().getIndex(0).getNome());
		assertEquals("DINHEIRO", new FormaPagtoDao().getIndex(0).getDescricao());
		// CONSUMIDOR is the only match for "CONS", so index 1 is out of range.
		assertThrows(IndexOutOfBoundsException.class, () -> new ClienteDao().getIndex(1, "CONS"));
	}

	@Test
	void vendasEmAbertoSaoAsDeHoje() {
		Produto feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		Venda aberta = venda("EM ABERTO", 1, feijao);
		venda("FINALIZADA", 1, feijao);
		// A sale with no items.
		Venda ontem = venda("EM ABERTO", 1);
		ontem.setDataVenda(new Date(System.currentTimeMillis() - 86400000L));
		// Deleted and registered again with yesterday's date, so it falls within the period query
		// but does not count as open today.
		new VendaDao().excluir(ontem.getId());
		new VendaDao().cadastrar(ontem);
		assertEquals(1, new VendaDao().getListaEmAberto().size());
		assertEquals(aberta.getId(), new VendaDao().getIndexEmAberto(0).getId());
		// The open, finalised and yesterday's sales all fall between yesterday and now: 3 sales.
		assertEquals(3, new VendaDao().getListaPeriodo(ontem.getDataVenda(), new Date()).size());
		// Every sale has comanda 10; only today's open one counts.
		assertEquals(aberta.getId(), new VendaDao().getVendaComandaEmAbertoDoDia(10).getId());
		// The finalised sale's item is excluded and yesterday's sale has no items, leaving the
		// open sale's single item.
		assertEquals(1, new ItemVendaDao().getItemVendaComandaVendaEmAbertoDoDia(10).size());
		assertEquals(aberta.getId(), new ItemVendaDao().getItemVendaComandaVendaEmAbertoDoDia(10).get(0).getVenda().getId());
	}
}
