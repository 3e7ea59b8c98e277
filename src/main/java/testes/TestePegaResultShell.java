/*
 * Runs the client search action and prints the name of the client it returns.
 */
package testes;

import beans.Cliente;

import views.PesquisaClienteAction;

public class TestePegaResultShell {

	public static void main(String[] args) {
		Cliente cliente = new PesquisaClienteAction().getCliente();
		System.out.println(cliente.getNome());

	}
}
