/*
 * Normalizes amount text: formataCalculaTroco turns "10,5" into "10.5" but "10" into "10,00";
 * retornaValorBean parses after swapping commas for dots.
 */
package formatacao;

public class CampoMoeda {
	
	public static String formataCalculaTroco(String textValor) {
		String checkText = textValor;

		if(checkText.contains(",")) {
			checkText = checkText.replace(",", ".");
			return checkText;
		}else {
			StringBuilder sb = new StringBuilder(textValor);
			sb = sb.insert(textValor.length(), ",00");
			
			return sb.toString();
		}
	}

	public static Double retornaValorBean(String valor) {
		return Double.parseDouble(valor.replace(",", "."));
	}

}
