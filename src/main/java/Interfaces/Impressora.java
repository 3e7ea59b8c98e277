package Interfaces;

import javax.print.PrintService;

public interface Impressora {
	
	/**
	 * Imprime o objeto "imprimível" em uma impressora
	 * @param imprimível - objeto a ser impresso que implementa a interface Imprimível
	 * @param printService - impressora
	 */
	public void imprimirImprimivel(Imprimivel imprimível, PrintService printService);

}
