package apoio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;

import beans.ItemVenda;
import beans.LivroCaixa;
import beans.Produto;
import beans.Venda;
import dao.ClienteDao;
import dao.Conexao2;
import dao.FormaPagtoDao;
import dao.ItemVendaDao;
import dao.LivroCaixaDao;
import dao.ProdutoDao;
import dao.VendaDao;
import saida.Saida;
import uteis.Confirmacao;

/**
 * Drives a window whose constructor blocks until it closes: the steps run from the event loop
 * once the window is open, then every shell is closed.
 */
public class Janela {
	public static Object aberta;
	private static final String[] TABELAS = { "ITEMVENDA", "VENDA", "LIVROCAIXA", "CONTASRECEBER", "PRODUTO",
			"USUARIO" };

	/**
	 * Recreates the tables' rows from the schema's seed and clears the recorded messages.
	 */
	public static void limparBanco() throws Exception {
		try (var con = Conexao2.getConnection(); var st = con.createStatement()) {
			for (String tabela : TABELAS) {
				st.execute("DELETE FROM " + tabela);
			}
			st.execute("DELETE FROM CLIENTE WHERE ID > 1");
			st.execute("ALTER TABLE CLIENTE AUTO_INCREMENT = 1");
			for (String tabela : TABELAS) {
				st.execute("ALTER TABLE " + tabela + " AUTO_INCREMENT = 1");
			}
		}
		Saida.mensagens.clear();
		Confirmacao.perguntas.clear();
		Confirmacao.resposta = true;
	}

	/**
	 * Runs passos on the window the constructor builds, once its event loop runs, then closes
	 * every shell so that the constructor returns.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void usar(Runnable construtor, Consumer<T> passos) {
		RuntimeException[] erro = new RuntimeException[1];
		Error[] falha = new Error[1];
		depois(() -> {
			try {
				passos.accept((T) aberta);
			} catch (RuntimeException e) {
				erro[0] = e;
			} catch (Error e) {
				falha[0] = e;
			} finally {
				fecharTudo();
			}
		});
		construtor.run();
		fecharTudo();
		if (falha[0] != null) {
			throw falha[0];
		}
		if (erro[0] != null) {
			throw erro[0];
		}
	}

	/**
	 * Runs passos on the window that the next call opens, once its loop runs, then closes it.
	 */
	public static void naProxima(Consumer<Shell> passos) {
		List<Shell> antes = Arrays.asList(Display.getDefault().getShells());
		depois(() -> {
			Shell nova = null;
			for (Shell shell : Display.getDefault().getShells()) {
				if (!antes.contains(shell) && shell.isVisible()) {
					nova = shell;
				}
			}
			try {
				passos.accept(nova);
			} finally {
				if (nova != null && !nova.isDisposed()) {
					nova.dispose();
				}
			}
		});
	}

	/**
	 * Runs acao from the event loop in 300 ms, or later while a shell is being opened: SWT runs
	 * timers inside Shell.open, before the window is laid out.
	 */
	private static void depois(Runnable acao) {
		Display.getDefault().timerExec(300, () -> {
			for (StackTraceElement chamada : Thread.currentThread().getStackTrace()) {
				if (chamada.getClassName().equals(Shell.class.getName()) && chamada.getMethodName().equals("open")) {
					depois(acao);
					return;
				}
			}
			acao.run();
		});
	}

	/**
	 * The widgets of the type inside the composite, in the order they were built.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Control> List<T> achar(Composite pai, Class<T> tipo) {
		List<T> achados = new ArrayList<T>();
		for (Control filho : pai.getChildren()) {
			if (tipo.isInstance(filho)) {
				achados.add((T) filho);
			}
			if (filho instanceof Composite) {
				achados.addAll(achar((Composite) filho, tipo));
			}
		}
		return achados;
	}

	public static Produto produto(String nome, String barcode, double preco, String unidade, int estoque) {
		Produto produto = new Produto();
		produto.setNome(nome);
		produto.setBarcode(barcode);
		produto.setPreco(preco);
		produto.setUnidade(unidade);
		produto.setEstoque(estoque);
		produto.setDataFabricacao(new java.util.Date());
		produto.setDataValidade(new java.util.Date());
		new ProdutoDao().cadastrar(produto);
		return new ProdutoDao().getProdutoNome(nome);
	}

	/**
	 * A sale of today for the walk-in customer, with one item of each product.
	 */
	public static Venda venda(String status, int quantidade, Produto... produtos) {
		Venda venda = new Venda();
		venda.setCliente(new ClienteDao().getClienteId(1));
		venda.setDataVenda(new java.util.Date());
		venda.setStatus(status);
		venda.setFormaPgto(new FormaPagtoDao().getFormaPgtoId(1));
		venda.setComanda(10);
		new VendaDao().cadastrar(venda);
		venda = new VendaDao().getVendaId(new VendaDao().pegaProximo() - 1);
		for (Produto produto : produtos) {
			ItemVenda item = new ItemVenda();
			item.setProduto(produto);
			item.setVenda(venda);
			item.setQuantidade(quantidade);
			item.setPrecoUnitario(produto.getPreco());
			item.setValorTotal(produto.getPreco() * quantidade);
			item.setStatus(status);
			new ItemVendaDao().cadastrar(item);
		}
		return venda;
	}

	/**
	 * The sale's cash-book entry, as sending it to the cashier writes one.
	 */
	public static void lancamento(Venda venda, double total, double entrada, String nomeCupom) {
		LivroCaixa lancamento = new LivroCaixa();
		lancamento.setVenda(venda);
		lancamento.setTotal(total);
		lancamento.setEntrada(entrada);
		lancamento.setDataLancamento(new java.util.Date());
		lancamento.setNomeCupom(nomeCupom);
		lancamento.setDocCupom("");
		new LivroCaixaDao().cadastrar(lancamento);
	}

	public static void fecharTudo() {
		for (Shell shell : Display.getDefault().getShells()) {
			shell.dispose();
		}
	}

	public static void clicar(Widget widget) {
		widget.notifyListeners(SWT.Selection, new Event());
	}

	public static void tecla(Widget widget, int keyCode) {
		Event evento = new Event();
		evento.keyCode = keyCode;
		evento.character = keyCode == SWT.CR ? '\r' : (char) 0;
		widget.notifyListeners(SWT.KeyDown, evento);
	}

	public static void sair(Widget widget) {
		widget.notifyListeners(SWT.FocusOut, new Event());
	}
}
