package views;

import beans.Cliente;

import dao.ClienteDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.Interface;

/**
 * Classe que representa a logica da janela de pesquisa de clientes
 */
public class PesquisaClienteAction extends PesquisaCliente {
	
	/**
	 * "NULL" means no filter has been chosen yet. With that value pesquisa reaches its default
	 * branch.
	 */
	private String filtro = "NULL";
	private List<Cliente> clientes = new ArrayList<>();
	private Cliente clienteRecuperado = new Cliente();

	public PesquisaClienteAction() {
		// cria os eventos
		eventoBotao();
		criarJanela();
	}

	/**
	 * filtro must be non-null. When text is given, setText fires the modify listener, which
	 * already runs a name query. The explicit query then loads the table again.
	 */
	public PesquisaClienteAction(String filtro) {
		eventoBotao();
		if (!filtro.isEmpty() || !filtro.contains("") || !filtro.isBlank()) {
			comboFiltro.setText(filtro);
			this.clientes = new ClienteDao().getClientes(comboFiltro.getText());
			tableCliente.setFocus();
			carregaTabela(clientes);
		}
		// setSelection fires no selection event, so filtro is updated only when verificaFiltro
		// next runs.
		btnRadioNome.setSelection(true);
		criarJanela();
	}

	/**
	 * @return the cliente
	 */
	public Cliente getCliente() {
		return clienteRecuperado;
	}

	/**
	 * Evento dos botoes
	 */
	private void eventoBotao() {
		btnConfirmar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// When no client has a valid id (negative), client id 1 is loaded instead before
				// the window closes.
				if(clienteRecuperado.getId()<0)
					clienteRecuperado = new ClienteDao().getClienteId(1);
				getCliente();
				shell.dispose();
			}
		});

		btnLimpar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				limpaCampos();
			}

			private void limpaCampos() {
				
				comboFiltro.setText("");
				tableCliente.removeAll();
				clienteRecuperado = new Cliente();
				clientes.clear();
				comboFiltro.setFocus();
			}
		});

		btnSair.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {

				shell.dispose();
			}
		});

		tableCliente.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				selecionaClienteTable();
			}
		});

		// Every text change, including those set from code, reruns the name query unless the
		// Telefone or Documento radio is selected.
		comboFiltro.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent event) {

				if (!btnRadioTelefone.getSelection() && !btnRadioDoc.getSelection()) {
					clientes = new ClienteDao().getClientes(comboFiltro.getText());
					carregaTabela(clientes);
				}
			}
		});

		comboFiltro.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Enter on the main keyboard or the keypad runs the same search as the button.
				if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
					pesquisa();
				}
			}

		});

		btnPesquisa.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				pesquisa();
			}
		});

		btnRadioDoc.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				verificaFiltro();
			}
		});
		btnRadioTelefone.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				verificaFiltro();
			}
		});
		btnRadioNome.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				verificaFiltro();
			}
		});
	}

	/**
	 * Método para definir qual o pesquisa será feita, nome, doc ou telefone
	 */
	private void verificaFiltro() {
		// At most one radio is selected. If none is, filtro keeps its previous value.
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
	 * Executa a pesquisa conforme o filtro selecionado
	 */
	private void pesquisa() {
		verificaFiltro();
		switch (filtro) {
		case "N": {
			pesquisaNome();
			break;
		}
		case "T": {
			pesquisaTelefone();
			break;
		}
		// Documento runs no query and leaves the table as it is.
		case "D": {
			break;
		}

		default: {
			Saida.exibirMensagem(shell, "Faltou definir a pesquisa");
			break;
		}
		}

	}

	/**
	 * Método para pesquisar nomes
	 */
	private void pesquisaNome() {
		// Empty text runs no query and leaves the table as it is.
		if (!comboFiltro.getText().isEmpty()) {
			clientes = new ClienteDao().getClientes(comboFiltro.getText());
			carregaTabela(clientes);
		} else {
			System.out.println("Preencher combo");
		}

	}

	/**
	 * Método para pesquisar telefone
	 */
	private void pesquisaTelefone() {
		if (!comboFiltro.getText().isEmpty()) {
			clientes = new ClienteDao().getClientesTelefone(comboFiltro.getText());
			carregaTabela(clientes);
		} else {
			System.out.println("Preencher combo");
		}
	}

	/**
	 * Método para carregar a tabela
	 * 
	 * @param clientes
	 */
	public void carregaTabela(List<Cliente> clientes) {
		tableCliente.removeAll();
		for (Cliente cliente : clientes) {
			TableItem it = new TableItem(tableCliente, SWT.NONE);
			it.setText(0, String.valueOf(cliente.getId()));
			it.setText(1, cliente.getNome());
			it.setText(2, cliente.getCelular());
			it.setText(3, cliente.getDocumento());
		}
		// After loading, every row is shown as selected.
		tableCliente.selectAll();
	}

	/**
	 * Método para selecionar um cliente da table
	 */
	private void selecionaClienteTable() {
		// The index is -1 when no row is selected. Otherwise it is the position in clientes, the
		// list the table was last loaded from.
		int index = tableCliente.getSelectionIndex();
		if (index>-1) {
			clienteRecuperado = clientes.get(index);
			clientes.clear();
			clientes.add(clienteRecuperado);
			carregaTabela(clientes);
			// Under the Nome filter setText fires the name query, which reloads the table for this
			// name and replaces clientes.
			comboFiltro.setText(clienteRecuperado.getNome());
			lblCliSelection.setText(clienteRecuperado.getNome());
		}
	}

	/**
	 * Método padrão para criar a janela
	 */
	public void criarJanela() {
		// The window is centered first, then kept open by Interface.
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);
	}

}
