/*
 * Lays out the login window: a group with login and password fields and a Confirmar button, plus a
 * message label below it. Subclasses such as LoginAction attach the behaviour.
 */
package views;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Login {
	protected Shell shell;
	protected Text textLogin;
	protected Text textSenha;
	protected Label lblMensagem;
	protected Group grpLogin;
	protected Button btnConfirmar;

	public Login() {
		createContents();
	}

	protected void createContents() {
		shell = new Shell();
		shell.setSize(453, 326);
		shell.setText("Acme Comercio-Login");
		
		grpLogin = new Group(shell, SWT.NONE);
		grpLogin.setText("Login");
		grpLogin.setBounds(12, 10, 404, 221);
		
		Label lblNewLabel = new Label(grpLogin, SWT.NONE);
		lblNewLabel.setBounds(38, 38, 81, 25);
		lblNewLabel.setText("Login");
		
		textLogin = new Text(grpLogin, SWT.BORDER);
		textLogin.setBounds(138, 35, 226, 31);
		
		Label lblNewLabel_1 = new Label(grpLogin, SWT.NONE);
		lblNewLabel_1.setBounds(38, 98, 81, 25);
		lblNewLabel_1.setText("Senha");
		
		// The password field masks its input.
		textSenha = new Text(grpLogin, SWT.BORDER | SWT.PASSWORD);
		textSenha.setBounds(138, 98, 226, 31);
		
		btnConfirmar = new Button(grpLogin, SWT.NONE);
		btnConfirmar.setBounds(175, 156, 105, 35);
		btnConfirmar.setText("Confirmar");
		
		
		// Sits on the shell outside the group. LoginAction replaces its placeholder text when a
		// user is found.
		lblMensagem = new Label(shell, SWT.NONE);
		lblMensagem.setAlignment(SWT.CENTER);
		lblMensagem.setBounds(33, 255, 361, 25);
		lblMensagem.setText("New Label");
	}
	
}
