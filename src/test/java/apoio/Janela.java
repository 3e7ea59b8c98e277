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

import beans.Produto;
import dao.Conexao2;
import dao.ProdutoDao;
import saida.Saida;
import uteis.Confirmacao;

/**
 * Drives a window whose constructor blocks until it closes: the steps run from the event loop
 * once the window is open, then every shell is closed.
 */
public class Janela {
	public static Object aberta;

	/**
	 * Recreates the tables' rows from the schema's seed and clears the recorded messages.
	 */
	public static void limparBanco() throws Exception {
		try (var con = Conexao2.getConnection(); var st = con.createStatement()) {
			for (String tabela : new String[] { "ITEMVENDA", "VENDA", "LIVROCAIXA", "CONTASRECEBER", "PRODUTO",
					"USUARIO" }) {
				st.execute("DELETE FROM " + tabela);
			}
			st.execute("DELETE FROM CLIENTE WHERE ID > 1");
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
		Display display = Display.getDefault();
		RuntimeException[] erro = new RuntimeException[1];
		Error[] falha = new Error[1];
		display.timerExec(300, () -> {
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
		Display.getDefault().timerExec(300, () -> {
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
