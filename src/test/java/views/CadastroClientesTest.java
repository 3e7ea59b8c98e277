/*
 * Drives the client registration window on an emptied database. Saving formats the phone and CPF
 * and upper-cases the text. Searches by name, phone fragment and document fragment fill the table,
 * and a selected row switches the save button to Alterar. An invalid CPF is replaced by an error
 * text, and a CNPJ is masked once pessoa jurídica is chosen.
 */
package views;

import static apoio.Janela.*;
import static org.junit.jupiter.api.Assertions.*;

import org.eclipse.swt.SWT;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import beans.Cliente;
import dao.ClienteDao;
import saida.Saida;

class CadastroClientesTest {

	@BeforeEach
	void limpar() throws Exception {
		limparBanco();
	}

	/**
	 * Builds the window through usar with a subclass that stores itself in aberta, then runs the
	 * given steps on it.
	 */
	private void abrir(java.util.function.Consumer<CadastroClientesAction> passos) {
		usar(() -> new CadastroClientesAction() {
			@Override
			protected void createContents() {
				super.createContents();
				aberta = this;
			}
		}, passos);
	}

	@Test
	void cadastraPesquisaSelecionaEAltera() {
		abrir(tela -> {
			tela.comboNome.setText("maria souza");
			tela.textTel.setText("11987654321");
			// Leaving each field applies its mask, checked after saving as (11) 98765-4321 and
			// 529.982.247-25.
			sair(tela.textTel);
			tela.textDoc.setText("52998224725");
			sair(tela.textDoc);
			tela.textEndereco.setText("rua a");
			clicar(tela.btnSalvar);
			assertEquals("(11) 98765-4321", tela.textTel.getText());
			assertEquals("529.982.247-25", tela.textDoc.getText());
			assertEquals("Cliente cadastrado com sucesso!", Saida.mensagens.get(0));

			// A surname fragment typed in the name combo is enough to list the one matching
			// client.
			tela.comboNome.setText("SOUZA");
			assertEquals(1, tela.tableCliente.getItemCount());
			tela.tableCliente.select(0);
			clicar(tela.tableCliente);
			assertEquals("Alterar", tela.btnSalvar.getText());
			tela.textEndereco.setText("rua b");
			clicar(tela.btnSalvar);

			// Partial phone and document searches both run on Enter and must each find the same
			// client.
			tela.textTel.setText("98765");
			tecla(tela.textTel, SWT.CR);
			assertEquals("MARIA SOUZA", tela.tableCliente.getItem(0).getText(1));
			tela.textDoc.setText("247-25");
			tecla(tela.textDoc, SWT.CR);
			assertEquals(1, tela.tableCliente.getItemCount());
		});
		// The stored client holds the later address in upper case and the masked CPF.
		Cliente cliente = new ClienteDao().getClienteNome("MARIA SOUZA");
		assertEquals("RUA B", cliente.getEndereco());
		assertEquals("529.982.247-25", cliente.getDocumento());
	}

	@Test
	void linhaDaPesquisaPorTelefoneCarregaEsseCliente() {
		// Two clients are stored, so loading MARIA from the first row shows the row comes from the
		// phone search and not from storage order.
		for (String[] dados : new String[][] { { "ANA", "1111" }, { "MARIA", "2222" } }) {
			Cliente cliente = new Cliente();
			cliente.setNome(dados[0]);
			cliente.setCelular(dados[1]);
			cliente.setEndereco("");
			cliente.setDocumento("");
			new ClienteDao().cadastrar(cliente);
		}
		abrir(tela -> {
			tela.textTel.setText("2222");
			tecla(tela.textTel, SWT.CR);
			tela.tableCliente.select(0);
			clicar(tela.tableCliente);
			assertEquals("MARIA", tela.comboNome.getText());
		});
	}

	@Test
	void documentoInvalidoEPessoaJuridica() {
		abrir(tela -> {
			tela.textDoc.setText("52998224724");
			sair(tela.textDoc);
			assertEquals("cpf inválido!", tela.textDoc.getText());
			tela.btnRadioFisica.setSelection(false);
			tela.btnRadioJuridica.setSelection(true);
			clicar(tela.btnRadioJuridica);
			assertEquals("CNPJ", tela.lblLbldoc.getText());
			tela.textDoc.setText("11222333000181");
			sair(tela.textDoc);
			assertEquals("11.222.333/0001-81", tela.textDoc.getText());
		});
	}
}
