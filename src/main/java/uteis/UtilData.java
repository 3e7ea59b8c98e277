/*
 * Prints a slash-separated date after re-parsing it as dd/MM/yyyy, and strips accents from text.
 */
package uteis;

import java.text.Normalizer;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class UtilData {

	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	public UtilData(int dataInt) {

	}
	
	public UtilData(String dataString) {
		System.out.println("String recebida " + dataString);

		System.out.println("Excluindo as barras " + dataString.replaceAll("/", ""));

		String data = dataString.replaceAll("/", "");

		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// fit; "20122024" prints "20/12/2024".
		System.out.println("Formato padrão brasileiro "
				+ sdf.format(new SimpleDateFormat("ddMMyyyy").parse(data, new ParsePosition(0))));

	}

	public static String removerAcentos(String str) {

		// NFD splits "ã" into "a" plus a combining tilde, which the non-ASCII filter drops, so
		// "São" becomes "Sao".
		String asciiName = Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");

		return asciiName;
	}

	public static void main(String[] args) {

		new UtilData("20122024");

	}
}
