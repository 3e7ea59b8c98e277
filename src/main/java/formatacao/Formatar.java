/*
 * Static, stateless display helpers: CPF and CNPJ text is checked by the validacao classes and
 * either printed by them or replaced with a fixed message, doubles are rendered with a default
 * DecimalFormat or the pt-BR currency format minus its symbol, and digit strings become phone
 * numbers chosen by length. main prints both number formats for 100000.50.
 */
package formatacao;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import validacao.ValidaCNPJ;
import validacao.ValidaCPF;

public class Formatar {

	/**
	 * Returns a message instead of throwing on failure, so callers can only tell validity by the
	 * returned text; formatarCnpj follows the same pattern.
	 */
	public static final String formatarCpf(final String cpf){
		if(!ValidaCPF.isCPF(cpf))
			return "cpf inválido!";
		else return ValidaCPF.imprimeCPF(cpf);
	}

	public static final String formatarCnpj(final String cnpj){
		if(!ValidaCNPJ.isCNPJ(cnpj))
			return "cnpj inválido!";
		else return ValidaCNPJ.imprimeCNPJ(cnpj);
	}

	public static final String formatoDoubleDecimal(Double valor){
		String novoValor = String.valueOf(valor);
		if(novoValor.contains(",")) {
			novoValor.replace(",", ".");
		}
		valor = Double.valueOf(novoValor);
		// The default pattern groups thousands and keeps at most three fraction digits, so in an
		// English locale 100000.50 prints as 100,000.5.
		DecimalFormat df = new DecimalFormat();
		return df.format(valor);
	}

	public static final String formatoDecimalLocale(Double valor){
		Locale locale = new Locale("pt", "BR");
		String retorno = "";
		NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);
		System.out.println(currencyFormatter.format(valor));
		// pt-BR currency output looks like R$ 100.000,50; only the symbol is removed, leaving the
		// separator that followed it, and without R$ the result is an empty string.
		if(currencyFormatter.format(valor).contains("R$")) {
			retorno = currencyFormatter.format(valor).replace("R$", "");
		}

		return retorno;
	}
	
	public static void main(String[] args) {
		String valor = new Formatar().formatoDoubleDecimal(100000.50);
		System.out.println(valor);
		String valorLocale = new Formatar().formatoDecimalLocale(100000.50);
		System.out.println(valorLocale);
	}
	
	private static String clearFormating(String phoneNumber)
	{
		// Removes parentheses, hyphens and spaces, so "(11) 3333-4444" becomes "1133334444", the
		// shape formatarTelefone expects.
		phoneNumber = phoneNumber.replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
		return phoneNumber;
	}

	/**
	 * Picks a layout from the length and a leading zero, expecting digits only; lengths under 5 or
	 * over 14 fall to the last branch unchanged, and null fails at the first length call.
	 */
	public static String formatarTelefone(String telefone) {
		StringBuilder sb = new StringBuilder();

		if (telefone.length() >= 5 && telefone.length() < 9) {
			// telefones de ate 8 digitos
			sb.append(telefone.subSequence(0, 4));
			sb.append('-');
			// Everything after the first four characters forms the suffix, so "12345" gives
			// "1234-5".
			sb.append(telefone.subSequence(4, telefone.length()));
		} else if (telefone.length() == 9) {
			// celulares com 5 digitos
			sb.append(telefone.subSequence(0, 5));
			sb.append('-');
			sb.append(telefone.subSequence(5, telefone.length()));

		} else if (telefone.length() == 10) {
			// telefone com ddd

			sb.append("(");
			sb.append(telefone.subSequence(0, 2));
			sb.append(") ");

			sb.append(telefone.subSequence(2, 6));
			sb.append("-");

			// Example: "1133334444" becomes "(11) 3333-4444".
			sb.append(telefone.subSequence(6, telefone.length()));
		} else if (telefone.length() == 11) {
			// telefone com ddd de 3 digitos (comeca com 0) OU celular com ddd de 2 digitos

			if (telefone.startsWith("0")) {
				sb.append("(");
				sb.append(telefone.subSequence(0, 3));
				sb.append(") ");

				sb.append(telefone.subSequence(3, 7));
				sb.append("-");

				sb.append(telefone.subSequence(7, telefone.length()));
			} else {
				// se nao comeca com zero eh um celular com 5 digitos
				sb.append("(");
				sb.append(telefone.subSequence(0, 2));
				sb.append(") ");

				// Example: "11987654321" becomes "(11) 98765-4321".
				sb.append(telefone.subSequence(2, 7));
				sb.append("-");

				sb.append(telefone.subSequence(7, telefone.length()));
			}
		} else if (telefone.length() == 12) {
			// celular com ddd de 3 digitos (comeca com 0) OU telefone com dois prefixos de 2 digitos

			if (telefone.startsWith("0")) {
				sb.append("(");
				sb.append(telefone.subSequence(0, 3));
				sb.append(") ");
				sb.append(telefone.subSequence(3, 8));
				sb.append("-");
				sb.append(telefone.subSequence(8, telefone.length()));
			} else {
				sb.append("(");
				sb.append(telefone.subSequence(0, 2));
				sb.append(" ");
				// Two-digit prefixes are separated by a space inside the parentheses, so
				// "551133334444" becomes "(55 11) 3333-4444".
				sb.append(telefone.subSequence(2, 4));
				sb.append(") ");
				sb.append(telefone.subSequence(4, 8));
				sb.append("-");
				sb.append(telefone.subSequence(8, telefone.length()));
			}

		} else if (telefone.length() == 13) {
			// telefone com prefixos de 3 e 2 digitos (comeca com 0) OU celular com dois prefixos de 2 digitos

			if (telefone.startsWith("0")) {
				sb.append("(");
				sb.append(telefone.subSequence(0, 3));
				sb.append(" ");
				sb.append(telefone.subSequence(3, 5));
				sb.append(") ");

				sb.append(telefone.subSequence(5, 9));
				sb.append("-");

				sb.append(telefone.subSequence(9, telefone.length()));
			} else {
				sb.append("(");
				sb.append(telefone.subSequence(0, 2));
				sb.append(" ");
				sb.append(telefone.subSequence(2, 4));
				sb.append(") ");

				sb.append(telefone.subSequence(4, 9));
				sb.append("-");

				sb.append(telefone.subSequence(9, telefone.length()));
			}

		} else if (telefone.length() == 14) {
			// celular com prefixos de 3 e 2 digitos

			sb.append("(");
			sb.append(telefone.subSequence(0, 3));
			sb.append(" ");
			sb.append(telefone.subSequence(3, 5));
			sb.append(") ");

			sb.append(telefone.subSequence(5, 10));
			sb.append("-");

			sb.append(telefone.subSequence(10, telefone.length()));
		}else {
			sb.append(telefone);
		}

		return sb.toString();
	}

}
