/*
 * Gives the main window its behaviour by attaching a selection listener to the buttons and menu
 * items built by Menu, each listener constructing the Action class of another window. Each
 * constructor attaches the listeners with eventoBotao and calls criarJanela as its last step,
 * which maximizes the shell and passes it to Interface.manterJanelaShell. The constructors differ
 * only in their precondition and in which label they fill in.
 */
package views;

import beans.Cliente;
import beans.Usuario;

import dao.Conexao2;

import java.sql.Connection;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

import uteis.Interface;

//cria um classe para interface da tela inicial

public class MenuAction extends Menu {

	private Usuario usuario;
	boolean cnn;

	public Usuario getUsuario() {
		return usuario;
	}

	public void setUsuario(Usuario usuario) {
		this.usuario = usuario;
	}

	/**
	 * If Conexao2.getConnection returns null, no listeners are attached and criarJanela is never
	 * called, so the built shell is not shown.
	 */
	public MenuAction() {
		Connection cnn = Conexao2.getConnection();
		if (cnn != null) {
			eventoBotao();
			criarJanela();

		}
	}

	/**
	 * usuario must be non-null, because its login follows "Atendente Logado:" on the label.
	 */
	public MenuAction(Usuario usuario) {

		this.usuario = usuario;
		eventoBotao();
		lblUsuarioLogado.setText("Atendente Logado: " + this.usuario.getLogin());
		criarJanela();

	}
	/**
	 * cliente must be non-null; its name is appended straight after the exclamation mark with no
	 * space.
	 */
	public MenuAction(Cliente cliente) {
		lblNewLabel.setText("Cliente recuperado da pesquisa!" + cliente.getNome());
		eventoBotao();		
		criarJanela();

	}
	

	/**
	 * Several windows are reachable by two routes that construct the same class: Caixa, Cliente,
	 * Produto and Vendas each have a button and a menu item.
	 */
	private void eventoBotao() {

		btnCancelarEtiqueta.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new EscolherImpressoraViewEtiquetaAction();

			}
		});

		btnContasReceberTeste.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new PesquisaContasReceberAction();

			}
		});

		btnVendasTeste.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new ViewVendaAction();

			}
		});

		mntmNewItemCaixa.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				new CaixaAction();

			}
		});

		btnCaixa.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				new CaixaAction();

			}
		});

		btnCdCli.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				new CadastroClientesAction();

			}
		});

		btnVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new VendasNewAction1();

			}
		});

		btnNewButtonCadProd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {

				new CadastroProdutosAction();

			}
		});

		mntmRel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {

				new SobreAction();
			}
		});

		mntmCadProd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {

				new CadastroProdutosAction();
			}
		});

		mntmCadCli.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {

				new CadastroClientesAction();
			}
		});

		mntmNewVenda.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				new VendasNewAction1();

			}
		});

		mntmPesCli.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent arg0) {

				// Disposes the main window before opening the search, so only the search window
				// remains.
				shell.dispose();
				new PesquisaClienteAction();
			}
		});

	}

	public void criarJanela() {
		shell.setMaximized(true);
		Interface.manterJanelaShell(shell);

	}

	/**
	 * Uses the no-argument constructor, so the window appears only when a database connection is
	 * obtained.
	 */
	public static void main(String[] args) {

		new MenuAction();
	}

}
