/*
 * Checks the money and date conversions of Formatar and TesteMonetario. Also checks that
 * Datas.subtrairDatas warns through Saida only for an expiry date that has already passed.
 */
package uteis;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

import beans.TesteMonetario;
import saida.Saida;

/**
 * The money and date conversions, under the pt-BR locale the tests run in.
 */
class FormatarTest {

	@Test
	void converteMoedaEDatas() {
		Formatar formatar = new Formatar();
		assertEquals("1.234,50", formatar.Moedadouble("1234,5"));
		assertEquals("20/12/2024", formatar.dataddMMyyyy("20122024"));
		assertEquals(1.5, formatar.doubleMoedaReplace("1.5"));
		assertEquals("12,5", formatar.virgulaPonto("12.5"));
		// A whole number gains two decimals, while 12.5 only has its point swapped for a comma.
		assertEquals("12,00", formatar.virgulaPonto("12"));
		assertEquals(new BigDecimal("12.50"), TesteMonetario.converteTextMonetario("12,50"));
	}

	@Test
	void validadeVencidaNoMesSeguinteComDiaMenor() throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		// Cleared first, because get(0) below must be this warning and not a message left in the
		// shared list.
		Saida.mensagens.clear();
		new Datas().subtrairDatas(null, sdf.parse("01/02/2026"), sdf.parse("15/03/2026"));
		assertTrue(Saida.mensagens.isEmpty());
		// An expiry of 15/01/2026, before the reference 01/02/2026, gives the warning with the
		// date as dd/MM/yyyy; 15/03/2026 gave none.
		new Datas().subtrairDatas(null, sdf.parse("01/02/2026"), sdf.parse("15/01/2026"));
		assertEquals("Confira a data de validade 15/01/2026", Saida.mensagens.get(0));
	}
}
