/*
 * Formats money amounts and dd/MM/yyyy dates, and converts between comma-decimal and point-decimal
 * text.
 */
package uteis;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.text.MaskFormatter;

public class Formatar {

	private SimpleDateFormat sdfddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");
	private SimpleDateFormat ddMMyyyy = new SimpleDateFormat("ddMMyyyy");
	
	public String doubleMoeda(double valor) {

		// Groups thousands and always shows two decimals with the default locale's symbols: 1234.5
		// becomes "1,234.50" where the point is the decimal mark.
		DecimalFormat df = new DecimalFormat("###,###.00");
		System.out.println(df.format(valor));

		return df.format(valor);
	}

	/**
	 * The text may use a comma only as the decimal mark. "1,5" becomes 1.5, but "1.234,5" turns
	 * into "1.234.5" and fails with NumberFormatException.
	 */
	public String Moedadouble(String valor) {
		DecimalFormat df = new DecimalFormat("###,###.00");
		System.out.println(df.format(moedaDoubleReplace(valor)));

		return df.format(moedaDoubleReplace(valor));
	}
	
	// formata a data atual para pattern dd/MM/yyyy e retorna uma string
	public String dataAtualddMMyyyPadrao() {

		return sdfddMMyyyy.format(new Date());
	}

	public String dataStringForData(String ddMMyyy) {

		String novoFormato = null;

		try {
			// Parsing and then formatting again normalises the text, so "1/2/2024" becomes
			// "01/02/2024". The formatter is lenient by default, so "32/01/2024" rolls over to
			// "01/02/2024". Returns null when parsing fails.
			novoFormato = sdfddMMyyyy.format(sdfddMMyyyy.parse(ddMMyyy));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return novoFormato;

	}

	/**
	 * Turns "ddMMyyyy" text into "dd/MM/yyyy"; returns null when the text does not parse.
	 */
	public String dataddMMyyyy(String data) {

		try {
			return sdfddMMyyyy.format(ddMMyyyy.parse(data));
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}

	}
	
	public double moedaDoubleReplace(String valorMoeda) {
		return Double.parseDouble(valorMoeda.replace(",", "."));
	}
	
	public double doubleMoedaReplace(String valorMoeda) {
		// The text already has the decimal point, as in "1.5".
		return Double.parseDouble(valorMoeda);
	}
	
		/**
		 * Each check reads the original text, so the later step wins. "1,5" gives "1.5", "1.5"
		 * gives "1,5", "10" gives "10,00", and "1.234,5" ends as "1,234,5".
		 */
		public String virgulaPonto(String stringEntrada) {
			String retorno = "";
			if (stringEntrada.contains(","))
				retorno = stringEntrada.replace(",", ".");

			if (stringEntrada.contains(".")) {
				String stringTipoMoeda = stringEntrada.replace(".", ",");
				System.out.println("String original" + stringEntrada + "\n String formato Moeda" + stringTipoMoeda);
				retorno = stringTipoMoeda;
			}

			if (!stringEntrada.contains(",") && !stringEntrada.contains(".")) {
				StringBuilder sb = new StringBuilder(stringEntrada);
				sb = sb.insert(stringEntrada.length(), ",00");
				System.out.println("sb " + sb.toString());
				retorno = sb.toString();
			}

			return retorno;

		}
	
	/**
	 * Literal characters come from the mask, not the value: mask "##.###" with "12345" gives
	 * "12.345"; text that does not fit throws ParseException.
	 */
	public String formatString(String string, String mask) throws ParseException {
	    MaskFormatter mf = new MaskFormatter(mask);
	    mf.setValueContainsLiteralCharacters(false);
	    return mf.valueToString(string);
	}

	public static void main(String[] args) {
		NumberFormat formatter = new DecimalFormat("#0.00");
		System.out.println(formatter.format(4.0));
		
		DecimalFormat f = new DecimalFormat("#0.00");
		double d = 4.0;
		System.out.println(f.format(d));
		Double var =  Double.parseDouble( "1,00".replace( ",", "."));
		System.out.println(var);
		System.out.println(new Formatar().doubleMoeda(5.0));
	}
}
