package saida;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Test copy of saida.Saida, first on the test classpath: records each message instead of opening
 * a dialog that no one would close.
 */
public class Saida {
	public static final List<String> mensagens = new ArrayList<String>();

	public static void exibirMensagem(Shell shell, String texto) {
		mensagens.add(texto);
	}
}
