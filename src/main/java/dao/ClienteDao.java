package dao;

import beans.Cliente;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for CLIENTE rows. Every public method closes the connection this instance holds,
 * so one instance serves a single call.
 */
public class ClienteDao {

	Connection con = Conexao2.getConnection();

	public void cadastrar(Cliente cliente) {
		gravar("INSERT INTO CLIENTE (NOME,CELULAR,ENDERECO,DOCUMENTO) VALUES (?,?,?,?);", cliente);
	}

	public void alterar(Cliente cliente) {
		gravar("UPDATE CLIENTE SET NOME=?,CELULAR=?,ENDERECO=?,DOCUMENTO=? WHERE ID =?", cliente);
	}

	private void gravar(String query, Cliente cliente) {
		try {
			PreparedStatement stmt = con.prepareStatement(query);
			stmt.setString(1, cliente.getNome());
			stmt.setString(2, cliente.getCelular());
			stmt.setString(3, cliente.getEndereco());
			stmt.setString(4, cliente.getDocumento());
			if (query.startsWith("UPDATE")) {
				stmt.setInt(5, cliente.getId());
			}
			stmt.execute();
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public boolean existeCliente(int codigo) {
		return !buscar("SELECT * FROM CLIENTE WHERE ID = ?;", codigo).isEmpty();
	}

	/**
	 * Never returns null: with no matching row the result is an empty Cliente, whose id is -1.
	 */
	public Cliente getClienteId(int codigo) {
		return primeiro(buscar("SELECT * FROM CLIENTE WHERE ID = ?;", codigo));
	}

	/**
	 * Same contract as getClienteId, matched on the exact name.
	 */
	public Cliente getClienteNome(String nome) {
		return primeiro(buscar("SELECT * FROM CLIENTE WHERE NOME = ?;", nome));
	}

	/**
	 * The clients whose name contains the text.
	 */
	public List<Cliente> getClientes(String nome) {
		return buscar("SELECT * FROM CLIENTE WHERE NOME LIKE ? ORDER BY ID;", "%" + nome + "%");
	}

	public List<Cliente> getClientesTelefone(String celular) {
		return buscar("SELECT * FROM CLIENTE WHERE CELULAR LIKE ? ORDER BY ID;", "%" + celular + "%");
	}

	public List<Cliente> getClientesDocumento(String documento) {
		return buscar("SELECT * FROM CLIENTE WHERE DOCUMENTO LIKE ? ORDER BY ID;", "%" + documento + "%");
	}

	public List<Cliente> getLista() {
		return buscar("SELECT * FROM CLIENTE ORDER BY ID;", null);
	}

	/**
	 * The position in getLista(), loaded through a new DAO. Out of range throws
	 * IndexOutOfBoundsException.
	 */
	public Cliente getIndex(int index) {
		return new ClienteDao().getLista().get(index);
	}

	/**
	 * The position in getClientes(nome).
	 */
	public Cliente getIndex(int index, String nome) {
		return new ClienteDao().getClientes(nome).get(index);
	}

	private Cliente primeiro(List<Cliente> clientes) {
		return clientes.isEmpty() ? new Cliente() : clientes.get(0);
	}

	/**
	 * Empty list when nothing matches or the query fails.
	 */
	private List<Cliente> buscar(String query, Object parametro) {
		List<Cliente> clientes = new ArrayList<Cliente>();
		try {
			PreparedStatement stmt = con.prepareStatement(query);
			if (parametro != null) {
				stmt.setObject(1, parametro);
			}
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				Cliente cliente = new Cliente();
				cliente.setId(rs.getInt("ID"));
				cliente.setNome(rs.getString("NOME"));
				cliente.setCelular(rs.getString("CELULAR"));
				cliente.setEndereco(rs.getString("ENDERECO"));
				cliente.setDocumento(rs.getString("DOCUMENTO"));
				clientes.add(cliente);
			}
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return clientes;
	}
}
