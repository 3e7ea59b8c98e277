package validacao;

public class ValidaCPF {

	/**
	 * Applies the check-digit rule to the digits of the text, so a masked number validates too.
	 * A number of eleven equal digits is refused.
	 */
	public static boolean isCPF(String cpf) {
		String numero = cpf.replaceAll("\\D", "");
		if (numero.length() != 11 || numero.chars().distinct().count() == 1) {
			return false;
		}
		String base = numero.substring(0, 9);
		base += digito(base, 11);
		base += digito(base, 11);
		return base.equals(numero);
	}

	/**
	 * The digits in the mask 000.000.000-00.
	 */
	public static String imprimeCPF(String cpf) {
		return cpf.replaceAll("\\D", "").replaceAll("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4");
	}

	/**
	 * The check digit of base: the digits weighted from the right by 2, 3, ... up to pesoMaximo,
	 * then again from 2.
	 */
	static int digito(String base, int pesoMaximo) {
		int soma = 0;
		int peso = 2;
		for (int i = base.length() - 1; i >= 0; i--) {
			soma += (base.charAt(i) - '0') * peso;
			peso = peso == pesoMaximo ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
