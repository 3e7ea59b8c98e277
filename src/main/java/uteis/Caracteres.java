package uteis;

public class Caracteres {

	/**
	 * True when the text holds at least one digit.
	 */
	public static boolean contemNumeros(String texto) {
		return texto.chars().anyMatch(Character::isDigit);
	}
}
