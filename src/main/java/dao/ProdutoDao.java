package dao;

import beans.Produto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for PRODUTO rows. Every public method closes the connection this instance holds,
 * so one instance serves a single call.
 */
public class ProdutoDao {

	Connection con = Conexao2.getConnection();
	private SimpleDateFormat formatacao = new SimpleDateFormat("yyyy-MM-dd");

	public void cadastrar(Produto produto) {
		gravar("INSERT INTO PRODUTO (NOME,BARCODE,PRECO,UNIDADE,DATAFABRICACAO,DATAVALIDADE,ESTOQUE)"
				+ " VALUES (?,?,?,?,?,?,?);", produto);
	}

	public void alterar(Produto produto) {
		gravar("UPDATE PRODUTO SET NOME=?,BARCODE=?,PRECO=?,UNIDADE=?,DATAFABRICACAO=?,DATAVALIDADE=?,"
				+ "ESTOQUE=? WHERE ID =?", produto);
	}

	private void gravar(String query, Produto produto) {
		try {
			PreparedStatement stmt = con.prepareStatement(query);
			stmt.setString(1, produto.getNome());
			stmt.setString(2, produto.getBarcode());
			stmt.setDouble(3, produto.getPreco());
			stmt.setString(4, produto.getUnidade());
			stmt.setString(5, data(produto.getDataFabricacao()));
			stmt.setString(6, data(produto.getDataValidade()));
			stmt.setInt(7, produto.getEstoque());
			if (query.startsWith("UPDATE")) {
				stmt.setInt(8, produto.getId());
			}
			stmt.execute();
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private String data(Date data) {
		return data == null ? null : formatacao.format(data);
	}

	/**
	 * Never returns null: with no matching row the result is an empty Produto, whose id is -1 and
	 * whose barcode is null.
	 */
	public Produto getProdutoId(int codigo) {
		return primeiro(buscar("SELECT * FROM PRODUTO WHERE ID = ?;", codigo));
	}

	/**
	 * Same contract as getProdutoId, matched on the exact barcode.
	 */
	public Produto getProdutoBarcode(String barcode) {
		return primeiro(buscar("SELECT * FROM PRODUTO WHERE BARCODE = ?;", barcode));
	}

	public Produto getProdutoNome(String nome) {
		return primeiro(buscar("SELECT * FROM PRODUTO WHERE NOME = ?;", nome));
	}

	public boolean getProdutoNomeExiste(String nome) {
		return !buscar("SELECT * FROM PRODUTO WHERE NOME = ?;", nome).isEmpty();
	}

	/**
	 * The products whose name contains the text.
	 */
	public List<Produto> getProdutos(String nome) {
		return buscar("SELECT * FROM PRODUTO WHERE NOME LIKE ? ORDER BY ID;", "%" + nome + "%");
	}

	public List<Produto> getLista() {
		return buscar("SELECT * FROM PRODUTO ORDER BY ID;", null);
	}

	/**
	 * The position in getLista(), loaded through a new DAO. Out of range throws
	 * IndexOutOfBoundsException.
	 */
	public Produto getIndex(int index) {
		return new ProdutoDao().getLista().get(index);
	}

	/**
	 * The position in getProdutos(nome).
	 */
	public Produto getIndex(int index, String nome) {
		return new ProdutoDao().getProdutos(nome).get(index);
	}

	private Produto primeiro(List<Produto> produtos) {
		return produtos.isEmpty() ? new Produto() : produtos.get(0);
	}

	/**
	 * Empty list when nothing matches or the query fails.
	 */
	private List<Produto> buscar(String query, Object parametro) {
		List<Produto> produtos = new ArrayList<Produto>();
		try {
			PreparedStatement stmt = con.prepareStatement(query);
			if (parametro != null) {
				stmt.setObject(1, parametro);
			}
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Produto produto = new Produto();
				produto.setId(rs.getInt("ID"));
				produto.setNome(rs.getString("NOME"));
				produto.setBarcode(rs.getString("BARCODE"));
				produto.setPreco(rs.getDouble("PRECO"));
				produto.setUnidade(rs.getString("UNIDADE"));
				produto.setDataFabricacao(rs.getDate("DATAFABRICACAO"));
				produto.setDataValidade(rs.getDate("DATAVALIDADE"));
				produto.setEstoque(rs.getInt("ESTOQUE"));
				produtos.add(produto);
			}
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return produtos;
	}
}
