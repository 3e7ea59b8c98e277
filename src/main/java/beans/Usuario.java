/*
 * Login record with login, password and status. Only the login can be read back.
 */
package beans;

public class Usuario {
	/**
	 * UsuarioDao treats a null login as no match.
	 */
	private String login;
	private String senha;
	private boolean status;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
