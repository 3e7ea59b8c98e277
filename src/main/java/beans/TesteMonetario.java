/*
 * Converts between Brazilian-formatted money text and numbers, printing each result.
 */
package beans;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TesteMonetario {
	public static void main(String[] args) {
		
	}

	public static BigDecimal converteTextMonetario(String text) {
		// convertendo do formato brasileiro
		BigDecimal v1 = new BigDecimal(text.replaceAll("\\.", "").replace(",", "."));
		DecimalFormat df = new DecimalFormat("###,##0.00");
		// formatando
		System.out.println(df.format(v1));
		return v1;
	}

	public static String arredondaDecimal(double valor) {
		DecimalFormat df = new DecimalFormat("#.00");
		System.out.println(df.format(valor));
		return df.format(valor);

	}

}
