/*
 * Reads a reader to its end and joins its lines, without line breaks, into one string that is
 * empty if there are none.
 */
package uteis;

import java.io.BufferedReader;
import java.io.IOException;

public class ConverteJsonString {

	public static String converteJsonEmString(BufferedReader buffereReader) throws IOException {
		String jsonEmString = "";
		String resposta;
		while ((resposta = buffereReader.readLine()) != null) {
			jsonEmString += resposta;
		}

		return jsonEmString;
	}

}
