/*
 * Prints a message when a new FormaPagamento reports an id above zero.
 */
package beans;

public class TesteObjeto {
	public static void main(String[] args) {
		FormaPagamento f = new FormaPagamento();
		if(f.getId() > 0){
			System.out.println("não está nulo");
		}
	}

}
