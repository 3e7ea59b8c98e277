/*
 * Checks how Formatar.formatarTelefone lays out a phone number by its count of digits. Eight and
 * nine digits get a hyphen, ten to twelve also get a bracketed prefix, and an already formatted
 * number comes back the same.
 */
package formatacao;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TelefoneTest {

	@Test
	void layoutsPorTamanho() {
		assertEquals("1234", Formatar.formatarTelefone("1234"));
		assertEquals("1234-5678", Formatar.formatarTelefone("12345678"));
		assertEquals("91234-5678", Formatar.formatarTelefone("912345678"));
		assertEquals("(11) 1234-5678", Formatar.formatarTelefone("1112345678"));
		// Eleven digits that start with 0 take a three-digit prefix, while the other eleven-digit
		// case keeps a two-digit prefix and a nine-digit number.
		assertEquals("(011) 1234-5678", Formatar.formatarTelefone("01112345678"));
		assertEquals("(11) 91234-5678", Formatar.formatarTelefone("11912345678"));
		assertEquals("(55 11) 1234-5678", Formatar.formatarTelefone("551112345678"));
		assertEquals("(11) 91234-5678", Formatar.formatarTelefone("(11) 91234-5678"));
	}
}
