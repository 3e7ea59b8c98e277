/*
 * Converts between Brazilian-style money text and numbers.
 */
package uteis;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CampoMonetario {

	
	public static BigDecimal converteTextMonetario(String text)
	{
		
		// "1.234,56" loses its dots and turns its comma into a point, giving 1234.56.
		BigDecimal v1 = new BigDecimal(text.replaceAll("\\.", "").replace(",", "."));

		DecimalFormat df = new DecimalFormat("###,##0.00");
		System.out.println(df.format(v1));
		return v1;
	}

	public  static String arredondaDecimal(double valor) {
		// No leading zero is kept, so 0.5 formats as ".50", using the default locale's decimal
		// symbol.
		DecimalFormat df = new DecimalFormat("#.00");
		System.out.println(df.format(valor));
		return df.format(valor);
	}
}
