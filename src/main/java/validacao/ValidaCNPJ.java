package validacao;

public class ValidaCNPJ {

	/**
	 * Applies the check-digit rule to the digits of the text, so a masked number validates too.
	 * A number of fourteen equal digits is refused.
	 */
	public static boolean isCNPJ(String cnpj) {
		String numero = cnpj.replaceAll("\\D", "");
		if (numero.length() != 14 || numero.chars().distinct().count() == 1) {
			return false;
		}
		String base = numero.substring(0, 12);
		base += ValidaCPF.digito(base, 9);
		base += ValidaCPF.digito(base, 9);
		return base.equals(numero);
	}

	/**
	 * The digits in the mask 00.000.000/0000-00.
	 */
	public static String imprimeCNPJ(String cnpj) {
		return cnpj.replaceAll("\\D", "").replaceAll("(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})", "$1.$2.$3/$4-$5");
	}
}
