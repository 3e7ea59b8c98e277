package uteis;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.widgets.Shell;

import saida.Saida;

public class Datas {
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	public void subtrairDatas(Shell shell, Date dataAtual, Date dataValidade) {

		if (sdf.format(dataAtual).compareTo(sdf.format(dataValidade)) < 0) {
			System.out.println("data atual " + dataAtual);
			System.out.println("data validade " + dataValidade);
			System.out.println("validade ok");
		} else {

			// The dates are compared as dd/MM/yyyy text. When both give the same text, compareTo
			// returns 0 and the warning is shown too.
			Saida.exibirMensagem(shell, "Confira a data de validade " + sdf.format(dataValidade));
		}
	}
}
