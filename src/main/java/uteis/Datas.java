package uteis;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.widgets.Shell;

import saida.Saida;

public class Datas {
	private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	public void subtrairDatas(Shell shell, Date dataAtual, Date dataValidade) {

		// Compared as yyyyMMdd text, which orders by year, then month, then day.
		SimpleDateFormat ordem = new SimpleDateFormat("yyyyMMdd");
		if (ordem.format(dataAtual).compareTo(ordem.format(dataValidade)) < 0) {
			System.out.println("data atual " + dataAtual);
			System.out.println("data validade " + dataValidade);
			System.out.println("validade ok");
		} else {

			// When both dates fall on the same day, compareTo returns 0 and the warning is shown
			// too.
			Saida.exibirMensagem(shell, "Confira a data de validade " + sdf.format(dataValidade));
		}
	}
}
