/*
 * Manual check: loads the Venda with id 94, fetches the LivroCaixa entry by that Venda's id and
 * prints getEntrada.
 */
package info;

import beans.LivroCaixa;
import beans.Venda;

import dao.LivroCaixaDao;
import dao.VendaDao;

public class TesteLivroCaixa {
	
	public static void main(String[] args) {
		Venda venda = new VendaDao().getVendaId(94);
		LivroCaixa livroCaixa = new LivroCaixaDao().getLancamentoByVendaId(venda.getId());
		
		System.out.println(livroCaixa.getEntrada());
	}

}
