/*
 * Opens the remaining windows on an emptied database that holds FEIJAO at 8.0 with stock 5.
 * Windows are built through usar with a subclass that stores itself in aberta. A dialog that a
 * click or key opens is handled by steps given to naProxima just before that click or key. Helpers
 * add clients, find a button by its text, pick the first product in a search dialog and read a
 * private field by reflection.
 */
package views;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Cliente;
import beans.ContasReceber;
import beans.ItemVenda;
import beans.Produto;
import beans.Venda;
import dao.ClienteDao;
import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import saida.Saida;

/**
 * The main window, login, receipt, sales search, accounts receivable and the search dialogs.
 */
class JanelasTest {
	private Produto feijao;

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
		feijao = produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
	}

	/**
	 * Adds a client with only a name, leaving phone, address and document as empty strings.
	 */
	private static void cliente(String nome) {
		Cliente cliente = new Cliente();
		cliente.setNome(nome);
		cliente.setCelular("");
		cliente.setEndereco("");
		cliente.setDocumento("");
		new ClienteDao().cadastrar(cliente);
	}

	private static Button botao(Shell shell, String texto) {
		// Takes the first button whose text matches exactly; get throws when there is none, which
		// fails the test.
		return achar(shell, Button.class).stream().filter(b -> b.getText().equals(texto)).findFirst().get();
	}

	/** In the product search dialog: the first listed product, then Confirmar. */
	private static void escolherPrimeiroProduto(Shell pesquisa) {
		Table produtos = achar(pesquisa, Table.class).get(0);
		// Table.select notifies no listeners, so the click that follows is what makes the dialog
		// take the row.
		produtos.select(0);
		clicar(produtos);
		clicar(botao(pesquisa, "Confirmar"));
	}

	@Test
	void menuAbreAsJanelas() {
		StringBuilder titulos = new StringBuilder();
		usar(() -> new MenuAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (MenuAction tela) -> {
			for (org.eclipse.swt.widgets.Widget item : new org.eclipse.swt.widgets.Widget[] { tela.btnCdCli,
					tela.btnNewButtonCadProd, tela.btnVenda, tela.btnCaixa, tela.btnCancelarEtiqueta,
					tela.btnVendasTeste, tela.btnContasReceberTeste, tela.mntmRel }) {
				// Each menu entry gets its own naProxima before its click, so the window it opens
				// adds its title to the list.
				naProxima(janela -> titulos.append(janela.getText()).append(";"));
				clicar(item);
			}
		});
		// Eight titles show that each of the eight entries opened a window; one must be the
		// document printing window.
		assertEquals(8, titulos.toString().split(";").length, titulos.toString());
		assertTrue(titulos.toString().contains("Impressão de documentos"), titulos.toString());
	}

	@Test
	void loginAceitaUsuarioCadastrado() throws Exception {
		try (var con = dao.Conexao2.getConnection(); var st = con.createStatement()) {
			// The user row is inserted with plain SQL through Conexao2 before the window opens.
			st.execute("INSERT INTO USUARIO (LOGIN, SENHA) VALUES ('admin', 'segredo')");
		}
		usar(() -> new LoginAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (LoginAction tela) -> {
			tela.textLogin.setText("admin");
			tela.textSenha.setText("errada");
			clicar(tela.btnConfirmar);
			// A wrong password leaves getUsuario null, and the right one returns the logged user.
			assertNull(tela.getUsuario());
			tela.textSenha.setText("segredo");
			clicar(tela.btnConfirmar);
			assertEquals("admin", tela.getUsuario().getLogin());
		});
		// The failure and the success are both recorded in Saida.mensagens, in that order.
		assertEquals("[Usuuario invalido, Usuário Logado: admin]", Saida.mensagens.toString());
	}

	@Test
	void recebimentoMostraItensTotalETroco() {
		Produto queijo = produto("QUEIJO", "001234", 20.0, "KG", 3);
		// 500 of QUEIJO at 20.0 totals 10.0, which matches 500 / 1000 x 20.0 for a KG product.
		Venda venda = venda("EM ABERTO", 500, queijo);
		Venda outra = venda("EM ABERTO", 2, feijao);
		usar(() -> new RecebimentoAction(venda.getId()) {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (RecebimentoAction tela) -> {
			assertEquals("CONSUMIDOR", tela.comboCli.getText());
			assertEquals("10.0", tela.tableItem.getItem(0).getText(4));
			assertEquals("10.0", tela.lblTotVenda.getText());
			// With no entry given, the change is the total negated: -10.0.
			assertEquals("-10.0", tela.lblTroco.getText());
			// Loading the other sale by its number replaces the figures: 2 x 8.0 = 16.0 owed gives
			// -16.0.
			tela.textIdVenda.setText(String.valueOf(outra.getId()));
			tecla(tela.textIdVenda, SWT.CR);
			assertEquals("-16.0", tela.lblTroco.getText());
		});
	}

	/** The sales search, after a search of today's sales. */
	private static void pesquisaVendasDeHoje(java.util.function.Consumer<PesquisaVendaAction> passos) {
		// Both dates are today, so only sales made in this run are listed.
		String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		usar(() -> new PesquisaVendaAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (PesquisaVendaAction tela) -> {
			tela.textDataInicial.setText(hoje);
			tela.textDataFinal.setText(hoje);
			clicar(tela.btnPesquisar);
			passos.accept(tela);
		});
	}

	@Test
	void pesquisaVendasLancamentoEItemNovo() throws Exception {
		try (var con = dao.Conexao2.getConnection(); var st = con.createStatement()) {
			// The admin user is for the login dialog that deleting an item opens later in this
			// test.
			st.execute("INSERT INTO USUARIO (LOGIN, SENHA) VALUES ('admin', 'admin')");
		}
		Venda venda = venda("FINALIZADA", 2, feijao);
		lancamento(venda, 16, 20, "JOAO");
		pesquisaVendasDeHoje(tela -> {
			assertEquals(1, tela.tableVenda.getItemCount());
			tela.tableVenda.select(0);
			clicar(tela.tableVenda);
			assertEquals("FEIJAO", tela.tableItens.getItem(0).getText(0));
			assertEquals("JOAO", tela.textNomeCupom.getText());
			// Enter in the entry field shows the change from the stored entry: 20 - 16 = 4,00.
			tecla(tela.textEntrada, SWT.CR);
			assertEquals("Devolver R$ 4,00", tela.lblTroco.getText());
			tela.textEntrada.setText("50,00");
			// Saving 50,00 updates the existing cash-book entry, which is checked after the window
			// closes.
			clicar(tela.btnSalvar);

			// The = key opens the product search, where these steps pick FEIJAO, adding a second
			// item.
			naProxima(pesquisa -> {
				achar(pesquisa, Combo.class).get(1).setText("FEI");
				escolherPrimeiroProduto(pesquisa);
			});
			tecla(tela.tableItens, '=');
			assertEquals(2, tela.tableItens.getItemCount());

			// Deleting asks for a login first, and these steps enter admin/admin in that dialog.
			naProxima(login -> {
				achar(login, Text.class).get(0).setText("admin");
				achar(login, Text.class).get(1).setText("admin");
				clicar(botao(login, "Confirmar"));
			});
			tela.tableItens.select(0);
			// Row 0, the original item, is removed, leaving the new FEIJAO item at 8.0.
			tecla(tela.tableItens, 127);
			assertEquals(1, tela.tableItens.getItemCount());
			assertEquals("8.0", tela.lblTotal.getText());
		});
		assertEquals(50.0, new LivroCaixaDao().getLancamentoByVendaId(venda.getId()).getEntrada());
		// The one stored item is the new one, VENDIDO, with a unit price and total of 8.0.
		assertEquals(1, new ItemVendaDao().getItemVendaIdVenda(venda.getId()).size());
		ItemVenda novo = new ItemVendaDao().getItemVendaIdVenda(venda.getId()).get(0);
		assertEquals("VENDIDO", novo.getStatus());
		assertEquals(8.0, novo.getPrecoUnitario());
		assertEquals(8.0, novo.getValorTotal());
	}

	@Test
	void pesquisaVendasSemLancamentoEPeriodoVazio() {
		Venda comLancamento = venda("FINALIZADA", 2, feijao);
		lancamento(comLancamento, 16, 20, "JOAO");
		venda("FINALIZADA", 1, feijao);
		pesquisaVendasDeHoje(tela -> {
			tela.tableVenda.select(0);
			clicar(tela.tableVenda);
			tela.tableVenda.select(1);
			clicar(tela.tableVenda);
			tela.textEntrada.setText("50");
			// Saving 50 after switching rows must leave the existing entry of the other sale at
			// 20.
			clicar(tela.btnSalvar);
			tela.textDataInicial.setText("01/01/2000");
			tela.textDataFinal.setText("01/01/2000");
			clicar(tela.btnPesquisar);
			assertEquals(0, tela.tableVenda.getItemCount());
		});
		assertEquals(20.0, new LivroCaixaDao().getLancamentoByVendaId(comLancamento.getId()).getEntrada());
	}

	@Test
	void contasAReceberDoCliente() {
		cliente("JOAO");
		Venda venda = venda("FIADO", 1, feijao);
		venda.setCliente(new ClienteDao().getClienteId(2));
		new dao.VendaDao().alterar(venda);
		// marcar registers the receivable for the sale, with 8.0 owed for one FEIJAO.
		new ContasReceber().marcar(venda, 30, 1, 8.0);
		cliente("MARIA");
		Venda daMaria = venda("FIADO", 2, feijao);
		daMaria.setCliente(new ClienteDao().getClienteId(3));
		new dao.VendaDao().alterar(daMaria);
		new ContasReceber().marcar(daMaria, 30, 1, 16.0);
		PesquisaContasReceberAction[] contas = new PesquisaContasReceberAction[1];
		usar(() -> contas[0] = new PesquisaContasReceberAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (PesquisaContasReceberAction tela) -> {
			// Before any filter, only the first sale's account is listed.
			assertEquals(1, tela.tableConta.getItemCount());
			assertEquals("1", tela.tableConta.getItem(0).getText(0));
			assertEquals(String.valueOf(venda.getId()), tela.tableConta.getItem(0).getText(1));
			assertEquals("8.0", tela.tableConta.getItem(0).getText(5));
			tela.btnRadioNome.setSelection(true);
			// The name filter then finds MARIA's account, shown with false in column 4.
			tela.comboFiltro.setText("MARIA");
			clicar(tela.btnPesquisa);
			assertEquals(1, tela.tableConta.getItemCount());
			assertEquals(String.valueOf(daMaria.getId()), tela.tableConta.getItem(0).getText(1));
			assertEquals("false", tela.tableConta.getItem(0).getText(4));
			tela.tableConta.select(0);
			clicar(tela.tableConta);
			clicar(tela.btnConfirmar);
		});
		// After Confirmar, the chosen account is still readable through getContas once the window
		// has closed.
		assertEquals(daMaria.getId(), contas[0].getContas().getVenda().getId());
	}

	@Test
	void dialogosDevolvemOEscolhido() {
		cliente("MARIA");
		PesquisaClienteAction[] clientes = new PesquisaClienteAction[1];
		usar(() -> clientes[0] = new PesquisaClienteAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (PesquisaClienteAction tela) -> {
			// A name fragment filters the clients, and getCliente returns the selected row after
			// Confirmar.
			tela.comboFiltro.setText("MAR");
			tela.tableCliente.select(0);
			clicar(tela.tableCliente);
			clicar(tela.btnConfirmar);
		});
		assertEquals("MARIA", clientes[0].getCliente().getNome());

		PesquisaProdutoAction[] produtos = new PesquisaProdutoAction[1];
		usar(() -> produtos[0] = new PesquisaProdutoAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (PesquisaProdutoAction tela) -> {
			tela.comboNome.setText("FEI");
			// With the quantity cleared, picking the product and then leaving x in the field must
			// warn that the quantity is needed.
			tela.textQtde.setText("");
			tela.tableProduto.select(0);
			clicar(tela.tableProduto);
			tela.textQtde.setText("x");
			sair(tela.textQtde);
			assertEquals("Preecher o campo quantidade!", Saida.mensagens.get(0));
			tela.textQtde.setText("3");
			clicar(tela.btnConfirmar);
		});
		// Quantity 3 of FEIJAO at 8.0 gives 24.0, both as the item total and as the sale's entry.
		assertEquals(feijao.getId(), produtos[0].getProduto().getId());
		assertEquals(3, produtos[0].getItemVenda().getQuantidade());
		assertEquals(24.0, produtos[0].getItemVenda().getValorTotal());
		assertEquals(24.0, produtos[0].getItemVenda().getVenda().getEntrada());

		// Opening with a product fills the name field.
		usar(() -> new PesquisaProdutoAction(feijao) {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (PesquisaProdutoAction tela) -> assertEquals("FEIJAO", tela.comboNome.getText()));
	}

	@Test
	void cadastroDeUsuarioTemOCampoAoLadoDoTelefone() {
		// Built directly rather than through usar, so its shell is disposed by hand at the end.
		CadastroUsuario tela = new CadastroUsuario();
		java.util.List<org.eclipse.swt.widgets.Control> campos = java.util.Arrays
				.asList(tela.textTel.getParent().getChildren());
		// The control just before the phone field among its parent's children must be the Telefone
		// label.
		org.eclipse.swt.widgets.Control rotulo = campos.get(campos.indexOf(tela.textTel) - 1);
		assertEquals("Telefone", ((org.eclipse.swt.widgets.Label) rotulo).getText());
		tela.shell.dispose();
	}

	@Test
	void vendaDeTesteSomaOsItens() {
		usar(() -> new ViewVendaAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (ViewVendaAction tela) -> {
			tela.comboProd.setText("FEI");
			// Enter in the product combo opens the search dialog, where the first product is
			// chosen, so quantity 3 adds FEIJAO for 3 x 8.0 = 24.0.
			naProxima(JanelasTest::escolherPrimeiroProduto);
			tecla(tela.comboProd, SWT.CR);
			tela.textQtde.setText("3");
			clicar(tela.btnAdd);
			assertEquals(1, tela.table.getItemCount());
			assertEquals("3", tela.table.getItem(0).getText(1));
			assertEquals("24.0", tela.lblTotal.getText());
			tela.comboCli.setText("ana 2");
			tecla(tela.comboCli, SWT.CR);
			// A digit in the client name draws the letters-only message, the second one recorded
			// in this test.
			assertEquals("Esse campo é somente para caracteres", Saida.mensagens.get(1));

			// Option 1 of the combo is payment form id 2; it, the entry of 30 and the default
			// client CONSUMIDOR end up in the private venda field.
			tela.comboFormaPgto.select(1);
			clicar(tela.comboFormaPgto);
			tela.textEntrada.setText("30");
			clicar(tela.btnImprimir);
			Venda impressa = (Venda) campo(tela, ViewVendaAction.class, "venda");
			assertEquals("CONSUMIDOR", impressa.getCliente().getNome());
			assertEquals(2, impressa.getFormaPgto().getId());
			assertEquals(30.0, impressa.getEntrada());

			clicar(tela.btnNova);
			clicar(tela.btnAdd);
			// After Nova, adding with no product chosen adds no row, and the prompt is the latest
			// message.
			assertEquals(0, tela.table.getItemCount());
			assertEquals("Selecione um produto", Saida.mensagens.get(Saida.mensagens.size() - 1));
		});
	}

	/** A private field of the window, which the window shows nowhere. */
	private static Object campo(Object tela, Class<?> classe, String nome) {
		try {
			// The field is looked up on the class passed in, so an inherited field needs its
			// declaring class; a lookup failure ends the test as IllegalStateException.
			java.lang.reflect.Field campo = classe.getDeclaredField(nome);
			campo.setAccessible(true);
			return campo.get(tela);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	void vendaDeTelaTesteGuardaCadaItem() {
		// This window is opened through open() inside the factory given to usar.
		usar(() -> new VendaTelaTeste() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}.open(), (VendaTelaTeste tela) -> {
			Button adicionar = botao(tela.shell, "Adicionar Item");
			clicar(adicionar);
			naProxima(pesquisa -> {
				achar(pesquisa, Combo.class).get(1).setText("FEI");
				escolherPrimeiroProduto(pesquisa);
			});
			clicar(botao(tela.shell, "Pesquisar Produto"));
			// The second Text of the window is the quantity field.
			Text quantidade = achar(tela.shell, Text.class).get(1);
			quantidade.setText(" ");
			clicar(adicionar);
			// A click with a blank quantity sets the field to 1.
			assertEquals("1", quantidade.getText());
			clicar(adicionar);
			clicar(adicionar);
			// After the four clicks on Adicionar, the private list holds two items.
			assertEquals(2, ((java.util.List<?>) campo(tela, VendaTelaTeste.class, "itens")).size());
		});
	}

	@Test
	void sobreAbre() {
		// Only checks that the shell is visible once built.
		usar(() -> new SobreAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, (SobreAction tela) -> assertTrue(tela.shell.isVisible()));
	}
}
