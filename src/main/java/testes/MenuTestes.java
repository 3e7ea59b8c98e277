/*
 * Simulates a sale in the console. It builds sample clients and a product in memory, then replaces
 * them with product 1 and client 1 from the DAOs. It ties that product to a new sale through one
 * item, and prints a receipt-like summary that ends in an expiry check.
 */
package testes;

import beans.Cliente;
import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import dao.ClienteDao;
import dao.ProdutoDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MenuTestes {

	public static void main(String[] args) {
		// objetos para simulação
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Cliente cliente1 = new Cliente();
		cliente1.setNome("José");
		cliente1.setCelular("99999");
		cliente1.setEndereco("Rua Central 900");
		Cliente cliente = new Cliente();
		cliente.setNome("Maria");
		cliente.setCelular("99999");
		cliente.setEndereco("Rua Central 901");

		List<Cliente> clientes = new ArrayList<Cliente>();
		clientes.add(cliente1);
		clientes.add(cliente);

		Produto produto = new Produto();
		produto.setDataFabricacao(new Date());
		produto.setDataValidade(new Date());
		produto.setEstoque(10);
		produto.setNome("Pão de Queijo mineiro");
		produto.setUnidade("KG");
		List<Produto> produtos = new ArrayList<Produto>();
		produtos.add(produto);

		if (!cliente.equals(null)) {
			cliente = cliente1;
			System.err.println("Cliente selecionado " + cliente.getNome());

			// From here on the product comes from ProdutoDao; the in-memory product built above is
			// no longer used.
			produto = new ProdutoDao().getProdutoId(1);
			if (!produto.equals(null)) {
				System.out.println("Produto adicionado " + produto.getNome());
				// The client chosen above is replaced by the one ClienteDao returns for id 1, and
				// that is the name printed.
				cliente = new ClienteDao().getClienteId(1);
				try {
					// Overrides the stored expiry with a fixed date, so the check below depends
					// only on today's date.
					produto.setDataValidade(sdf.parse("2023-03-11"));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				Venda venda = new Venda();
				venda.setCliente(cliente);
				venda.setDataVenda(new Date());
				ItemVenda itemVenda = new ItemVenda();
				itemVenda.setId(1);
				itemVenda.setProduto(produto);
				itemVenda.setVenda(venda);
				// fecha a venda e apresenta cupom não fiscal
				System.out.println("Cliente: " + venda.getCliente().getNome());
				System.out.println("Produto: " + produto.getNome());
				System.out.println("Preço Unitário: " + produto.getPreco());
				System.out.println("Unidade: " + produto.getUnidade());
				System.out.println("Estoque: " + produto.getEstoque());
				Date dataAtual = new Date();
				Date dataValidade = produto.getDataValidade();
				// The yyyy-MM-dd texts are zero-padded with the year first, so text order matches
				// date order. "2023-03-10" before "2023-03-11" prints ok, while the same day gives
				// 0 and counts as expired.
				if (sdf.format(dataAtual).compareTo(sdf.format(dataValidade)) < 0) {
					System.out.println("data atual " + dataAtual);
					System.out.println("data validade " + dataValidade);
					System.out.println("validade ok");

				} else {
					System.out.println("Produto vencido !!!");
				}
			}
		}
	}
}
