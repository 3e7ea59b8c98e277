package views;

import beans.Cliente;
import beans.ContasReceber;

import com.ibm.icu.text.SimpleDateFormat;

import dao.ClienteDao;
import dao.ContasReceberDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

import uteis.Interface;

/**
 * Adds behaviour to the widgets built by the superclass, which already exist when this constructor
 * starts.
 */
public class PesquisaContasReceberAction extends PesquisaContasReceber {

	/**
	 * "NULL" means no filter is chosen yet. It stays until verificaFiltro sees a selected radio.
	 */
	private String filtro = "NULL";
	private List<ContasReceber> contas = new ArrayList<>();
	private ContasReceber contasReceber = new ContasReceber();

	public PesquisaContasReceberAction() {
		eventoBotao();
		contas = new ContasReceberDao().getListaContasClienteId(2);
		carregaTabela(contas);
		criarJanela();
	}

	public PesquisaContasReceberAction(String filtro) {
		eventoBotao();
		if (!filtro.isEmpty() || !filtro.contains("") || !filtro.isBlank()) {
			comboFiltro.setText(filtro);
			contas = new ContasReceberDao().getLista();
			tableConta.setFocus();
			carregaTabela(contas);
		}
		btnRadioNome.setSelection(true);
		criarJanela();
	}

	public ContasReceber getContas() {
		return contasReceber;
	}

	private void eventoBotao() {

		// confirma e fecha a janela
		btnConfirmar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				getContas();
				shell.dispose();
			}
		});

		// limpa os campos das janelas
		btnLimpar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				limpaCampos();
			}

			// limpa todos os campos
			private void limpaCampos() {
				comboFiltro.setText("");
				tableConta.removeAll();
				// Replaced, not nulled, so getContas returns an empty bean after Limpar.
				contasReceber = new ContasReceber();
				contas.clear();
				comboFiltro.setFocus();
			}
		});

		// sai da tela
		btnSair.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				shell.dispose();
			}
		});

		// ao selecionar um item da table, guarda a conta da linha (que getContas devolve) e imprime
		// a parcela correspondente
		tableConta.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				if (tableConta.getSelectionIndex() > -1) {
					tableConta.setSelection(tableConta.getSelectionIndex());
					contasReceber = contas.get(tableConta.getSelectionIndex());
					System.out.println(contasReceber.getParcela());
				}
			}
		});

		// evento chamado quando digitar a Enter e pesquisa automaticamente
		comboFiltro.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Both the main Enter key and the keypad Enter start the search.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR)
					pesquisa();
			}
		});

		// evento de pesquisar
		btnPesquisa.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				pesquisa();
			}
		});

		// verifica token se o choice esta pesquisando por documento
		btnRadioDoc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				verificaFiltro();
			}
		});

		// verifica token se o choice esta pesquisando por telefone
		btnRadioTelefone.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				verificaFiltro();
			}
		});

		// verifica token se o choice esta pesquisando por Nome
		btnRadioNome.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent arg0) {
				verificaFiltro();
			}
		});

	}
	
	/**
	 * cada vez que a funcao é chamada, verifica de acordo com o selection,
	 * definindo o filtro e descricao da label junto ao botao;
	 */
	private void verificaFiltro() {
		// These are separate ifs. Radios in one group allow at most one selection, and with none
		// selected filtro keeps its previous value.
		if (btnRadioDoc.getSelection()) {
			lblCampo.setText("Documento");
			filtro = "D";
		}
		if (btnRadioNome.getSelection()) {
			lblCampo.setText("Nome");
			filtro = "N";
		}
		if (btnRadioTelefone.getSelection()) {
			lblCampo.setText("Telefone");
			filtro = "T";
		}
	}
	
	/**
	 * verifica o filtro; sem filtro definido avisa no campo de pesquisa.
	 * 
	 */
	private void pesquisa() {
		// Rereads the radios first. A radio selected from code, as at the constructor, sends no
		// selection event, so filtro could still be stale here.
		verificaFiltro();
		List<Cliente> clientes;
		switch (filtro) {
		case "D":
			clientes = new ClienteDao().getClientesDocumento(comboFiltro.getText());
			break;
		case "N":
			clientes = new ClienteDao().getClientes(comboFiltro.getText());
			break;
		case "T":
			clientes = new ClienteDao().getClientesTelefone(comboFiltro.getText());
			break;
		default:
			comboFiltro.setText("Faltou definir a pesquisa");
			return;
		}
		// The accounts of every client found; getContas ignores its index.
		contas = new ArrayList<>();
		for (Cliente cliente : clientes) {
			contas.addAll(new ContasReceberDao().getContas(0, cliente));
		}
		carregaTabela(contas);

	}

	/**
	 * carrega a Table com dados da lista com Contas
	 * 
	 * 
	 */
	public void carregaTabela(List<ContasReceber> contasList) {
		// Day, month, then four-digit year.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		// Clears old rows so a reload replaces the table instead of appending to it.
		tableConta.removeAll();
		
		for (ContasReceber contas : contasList) {
			TableItem it = new TableItem(tableConta,0);
			it.setText(0, String.valueOf(contas.getId()));
			// Every account must have a non-null venda, or this line throws.
			it.setText(1, String.valueOf(contas.getVenda().getId()));
			it.setText(2, sdf.format(contas.getVencimento()));
			it.setText(3, String.valueOf(contas.getDias()));
			it.setText(4, String.valueOf(contas.isStatus()));
			// Indices follow the column creation order (5 valor, 6 parcela), so the order of these
			// two writes does not matter.
			it.setText(6, String.valueOf(contas.getParcela()));
			it.setText(5, String.valueOf(contas.getValor()));
		}
	
		tableConta.selectAll();
	}
	
	public void criarJanela() {
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}
	
	public static void main(String[] args) {
		new PesquisaContasReceberAction();
	}
}
