/*
 * Calls Bematech.LeituraX once and prints the integer code it returns.
 */
package SellaVan;

import bemajava.Bematech;

public class LeituraX {
	
	public static void main(String[] args) {
		int iRetorno = Bematech.LeituraX();
		System.out.println("Retorno = " + iRetorno);
	}

}
