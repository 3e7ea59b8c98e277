/*
 * Makes one Bematech.LeituraX call and prints its return code. It then reads four status values
 * through RetornoImpressoraMFD and prints them together.
 */
package SellaVan;

import bemajava.BemaInteger;
import bemajava.Bematech;

public class TesteBematech {
	
	
 
    public static void main(String[] args) {
    	
    	
    	BemaInteger ACK = new BemaInteger();
		BemaInteger ST1 = new BemaInteger();
		BemaInteger ST2 = new BemaInteger();
		BemaInteger ST3 = new BemaInteger();
		
    	int iRetorno = Bematech.HabilitaDesabilitaRetornoEstendidoMFD("");
    	
    	iRetorno = Bematech.LeituraX();
        System.out.println("" + iRetorno);
     
        iRetorno = Bematech.RetornoImpressoraMFD(ACK, ST1, ST2, ST3);
		
		// The four number fields are joined with no separator, so values 1, 2, 0 and 0 print as
		// 1200.
		String retorno = "" + ACK.number;
		retorno = retorno + "" + ST1.number;
		retorno = retorno + "" + ST2.number;
		retorno = retorno + "" + ST3.number;
        
        System.out.println("" + retorno);
		
        
    }
}
