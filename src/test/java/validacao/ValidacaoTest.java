/*
 * Checks the CPF and CNPJ check-digit rules and masks. Bare and punctuated forms both pass. A
 * change to either check digit, a wrong length or a number made of one repeated digit fails.
 * formatarCpf returns an invalid text unchanged, and formatarCnpj answers a non-CNPJ with its
 * error text.
 */
package validacao;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import formatacao.Formatar;

class ValidacaoTest {

	@Test
	void cpfDigitosVerificadoresEMascara() {
		assertTrue(ValidaCPF.isCPF("52998224725"));
		assertTrue(ValidaCPF.isCPF("529.982.247-25"));
		assertFalse(ValidaCPF.isCPF("52998224724"));
		assertFalse(ValidaCPF.isCPF("52998224735"));
		assertFalse(ValidaCPF.isCPF("11111111111"));
		assertFalse(ValidaCPF.isCPF("5299822472"));
		// Leading zeros alone do not make a CPF invalid.
		assertTrue(ValidaCPF.isCPF("00000000191"));
		assertEquals("529.982.247-25", Formatar.formatarCpf("52998224725"));
		assertEquals("529.982.247-25", Formatar.formatarCpf("529.982.247-25"));
		assertEquals("cpf inválido!", Formatar.formatarCpf("cpf inválido!"));
	}

	@Test
	void cnpjDigitosVerificadoresEMascara() {
		assertTrue(ValidaCNPJ.isCNPJ("11222333000181"));
		assertTrue(ValidaCNPJ.isCNPJ("11.222.333/0001-81"));
		assertFalse(ValidaCNPJ.isCNPJ("11222333000182"));
		assertFalse(ValidaCNPJ.isCNPJ("11222333000191"));
		assertFalse(ValidaCNPJ.isCNPJ("00000000000000"));
		assertTrue(ValidaCNPJ.isCNPJ("04252011000110"));
		assertEquals("11.222.333/0001-81", Formatar.formatarCnpj("11222333000181"));
		// An eleven-digit CPF given to formatarCnpj yields the CNPJ error text instead of a mask.
		assertEquals("cnpj inválido!", Formatar.formatarCnpj("52998224725"));
	}
}
