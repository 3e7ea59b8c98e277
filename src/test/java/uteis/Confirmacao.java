package uteis;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * Test copy of uteis.Confirmacao, first on the test classpath: records the question and gives
 * the answer that the test set.
 */
public class Confirmacao {
	public static final List<String> perguntas = new ArrayList<String>();
	public static boolean resposta = true;

	public static boolean getConfirmacao(Shell shell, String mensagem) {
		perguntas.add(mensagem);
		return resposta;
	}
}
