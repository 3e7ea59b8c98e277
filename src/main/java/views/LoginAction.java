/*
 * Adds behaviour to the Login window. Confirmar checks the typed login and password through
 * UsuarioDao; on a match it stores the user, marks it active and shows its login in a dialog.
 * login reports whether the pair exists, while loginUsuario returns the stored user and opens
 * another login window on failure.
 */
package views;

import beans.Usuario;

import dao.UsuarioDao;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;

import saida.Saida;

import uteis.Interface;

public class LoginAction extends Login{
	private Usuario usuario;

	public LoginAction() {
		eventoBotao();
		criarJanela();
	}
	
	public void eventoBotao() {
		btnConfirmar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evento) {
				efetuarLogin();		
			}

			private void efetuarLogin() {
				if (login(textLogin.getText(),textSenha.getText())) {
					Saida.exibirMensagem(shell, "Usuário Logado: "+ usuario.getLogin());
				}
			}
			});
		
	}
	
	public void criarJanela(){
		// centralizar janela.
		Interface.centralizarJanelaModal(shell);
		// manter janela aberta.
		Interface.manterJanelaShell(shell);
		
	}
	
	public Usuario getUsuario() {
		return this.usuario;
	}
	
	public boolean login(String login, String senha) {
	
		boolean existe = new UsuarioDao().existeUsuario(login,senha);
		
		if(existe){
			lblMensagem.setText("Usuário encontrado com sucesso!");
			// The user is fetched with the text fields' contents rather than the parameters. The
			// Confirmar handler passes those same fields, so the two agree there.
			usuario = new UsuarioDao().getUsuario(textLogin.getText(),textSenha.getText());
			usuario.setStatus(true);
			return true;
			
		}else{
			exibirMensagem(shell,"Usuuario invalido");
		}
		return false;
	}
	
	public Usuario loginUsuario(Shell shell,String login, String senha) {
	
		boolean existe = new UsuarioDao().existeUsuario(login,senha);
		
		if(existe){
			lblMensagem.setText("Usuário encontrado com sucesso!");
			usuario = new UsuarioDao().getUsuario(textLogin.getText(),textSenha.getText());
			usuario.setStatus(true);
			return this.usuario;
			
		}else{
			exibirMensagem(shell,"Usuuario invalido");
			new LoginAction();
		}
		// On failure this returns the field as left by an earlier success, or null if there was
		// none.
		return usuario;
	}

	private void exibirMensagem(Shell shell,String msg) {
		Saida.exibirMensagem(shell, msg);
	}


	public static void main(String[] args) {
		new LoginAction();
	}
}
