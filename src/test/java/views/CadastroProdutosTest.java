/*
 * Drives the product registration window against an emptied database. A price stays 1234,50
 * however often focus leaves it, and names must be unique. A selected product switches the button
 * to Alterar and saves edits. A letter or unknown id leaves the window in Salvar mode, and an
 * invalid date blocks saving. Searches by EAN, scale label or short code fill the form, while an
 * unknown code reports itself and clears the name.
 */
package views;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Produto;
import dao.ProdutoDao;
import saida.Saida;

class CadastroProdutosTest {

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
	}

	private void abrir(java.util.function.Consumer<CadastroProdutosAction> passos) {
		usar(() -> new CadastroProdutosAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, passos);
	}

	@Test
	void cadastraComNomeUnicoSelecionaEAltera() {
		abrir(tela -> {
			tela.comboNome.setText("arroz");
			tela.textBarcode.setText("7891000100103");
			tela.textPreco.setText("1.234,50");
			// Leaving the price field twice must give the same text, so the formatting is not
			// applied again to its own output.
			sair(tela.textPreco);
			assertEquals("1234,50", tela.textPreco.getText());
			sair(tela.textPreco);
			assertEquals("1234,50", tela.textPreco.getText());
			tela.textEstoque.setText("10");
			clicar(tela.btnSalvar);
			assertEquals("Cadastrado com sucesso!", Saida.mensagens.get(0));

			clicar(tela.btnLimpar);
			tela.comboNome.setText("ARROZ");
			// After Limpar the same name counts as a new product, so saving is refused and only
			// one row remains.
			clicar(tela.btnSalvar);
			assertEquals("Produto com nome ARROZ Já existe!", Saida.mensagens.get(1));

			clicar(tela.btnLimpar);
			tela.comboNome.setText("ARR");
			tela.tableProduto.select(0);
			clicar(tela.tableProduto);
			assertEquals("Alterar", tela.btnSalvar.getText());
			// Once loaded from the database, the price shows as 1234,5, and saving keeps 1234.5.
			sair(tela.textPreco);
			assertEquals("1234,5", tela.textPreco.getText());
			tela.textEstoque.setText("7");
			clicar(tela.btnSalvar);
			assertEquals("Alterado com sucesso!", Saida.mensagens.get(2));
		});
		Produto arroz = new ProdutoDao().getProdutoNome("ARROZ");
		assertEquals(7, arroz.getEstoque());
		assertEquals(1234.5, arroz.getPreco());
		assertEquals(1, new ProdutoDao().getLista().size());
	}

	@Test
	void idComLetrasOuInexistenteDataInvalidaEAberturaComProduto() {
		Produto feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		abrir(tela -> {
			// Neither a non-numeric id nor one with no product loads anything, so the button stays
			// Salvar.
			tela.textId.setText("abc");
			tecla(tela.textId, SWT.CR);
			tela.textId.setText("99");
			tecla(tela.textId, SWT.CR);
			assertEquals("Salvar", tela.btnSalvar.getText());
			tela.comboNome.setText("ARROZ");
			tela.textValidade.setText("amanha");
			clicar(tela.btnSalvar);
			assertEquals("Data inválida! Use dd/MM/yyyy.", Saida.mensagens.get(0));
		});
		// The invalid validity date stopped the save entirely.
		assertFalse(new ProdutoDao().getProdutoNomeExiste("ARROZ"));
		// Opening the window with a product fills the form and starts in Alterar mode.
		usar(() -> new CadastroProdutosAction(feijao) {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (CadastroProdutosAction tela) -> {
			assertEquals("FEIJAO", tela.comboNome.getText());
			assertEquals("Alterar", tela.btnSalvar.getText());
		});
	}

	@Test
	void alteraProdutoAchadoPeloCodigoDeBarrasMantendoAsDatas() throws Exception {
		Produto feijao = produto("FEIJAO", "789123", 8.5, "UN", 20);
		// A validity date is stored first, so the test can show that editing stock from a barcode
		// search keeps it.
		feijao.setDataValidade(new java.text.SimpleDateFormat("dd/MM/yyyy").parse("17/06/2099"));
		new ProdutoDao().alterar(feijao);
		abrir(tela -> {
			tela.textBarcode.setText("789123");
			tecla(tela.textBarcode, SWT.CR);
			tela.textEstoque.setText("25");
			clicar(tela.btnSalvar);
			assertEquals("Alterado com sucesso!", Saida.mensagens.get(0));
		});
		Produto alterado = new ProdutoDao().getProdutoNome("FEIJAO");
		assertEquals(25, alterado.getEstoque());
		assertEquals(feijao.getDataValidade(), alterado.getDataValidade());
	}

	@Test
	void pesquisaPorCodigoDeBarras() {
		produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		produto("QUEIJO", "001234", 40.0, "KG", 3);
		produto("PAO", "123456", 0.5, "UN", 100);
		abrir(tela -> {
			tela.textBarcode.setText("7891000200205");
			tecla(tela.textBarcode, SWT.CR);
			assertEquals("FEIJAO", tela.comboNome.getText());
			// The scale label 2001234000500 carries product code 001234, which finds QUEIJO with
			// its KG unit.
			tela.textBarcode.setText("2001234000500");
			tecla(tela.textBarcode, SWT.CR);
			assertEquals("QUEIJO", tela.comboNome.getText());
			assertEquals("KG", tela.comboUnidade.getText());
			// A six-digit code matches the stored barcode 123456 directly.
			tela.textBarcode.setText("123456");
			tecla(tela.textBarcode, SWT.CR);
			assertEquals("PAO", tela.comboNome.getText());

			// An unknown EAN shows the not-found message, keeps the typed code and clears the
			// name.
			tela.textBarcode.setText("7890000000000");
			tecla(tela.textBarcode, SWT.CR);
			assertEquals("Produto [7890000000000] não encontrado ", Saida.mensagens.get(0));
			assertEquals("7890000000000", tela.textBarcode.getText());
			assertEquals("", tela.comboNome.getText());
		});
	}
}
