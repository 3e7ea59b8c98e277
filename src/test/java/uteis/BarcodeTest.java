/*
 * Reads codes with Barcode. An EAN-13 splits into country, maker, product and check digit and
 * finds its product. The scale label 2000270016280 yields weight 628 and product code 000270. A
 * five-digit code gives no product id.
 */
package uteis;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BarcodeTest {

	@Test
	void eanEBalanca() throws Exception {
		limparBanco();
		produto("FEIJAO", "7891000200205", 8.0, "UN", 5);
		produto("QUEIJO", "000270", 40.0, "KG", 3);
		Barcode ean = new Barcode("7891000200205");
		assertEquals("789 100020 020 5", ean.getPais() + " " + ean.getFabricante() + " " + ean.getIdProduto() + " "
				+ ean.getDigito());
		assertEquals("FEIJAO", ean.getProduto().getNome());
		Barcode balanca = new Barcode("2000270016280");
		assertEquals(628, balanca.getPeso());
		assertEquals("000270", balanca.getIdProduto());
		assertEquals("QUEIJO", balanca.getProduto().getNome());
		Barcode invalido = new Barcode("12345");
		assertNull(invalido.getIdProduto());
	}
}
