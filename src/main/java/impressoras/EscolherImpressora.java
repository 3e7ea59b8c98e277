/*
 * Entry point that only constructs an imprimir.EscolherImpressoraAction and discards it.
 */
package impressoras;

import imprimir.EscolherImpressoraAction;

public class EscolherImpressora {

	public static void main(String[] args) {
		
		new EscolherImpressoraAction();
		
	}
	
}
