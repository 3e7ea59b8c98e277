/*
 * Stores and reads receivable installments in the CONTASRECEBER table, over the connection taken
 * when the DAO is created. Every method that uses that connection closes it at its end, so an
 * instance serves a single call; getIndex builds a fresh DAO for its query. Read methods build a
 * Venda for each row through a separate VendaDao lookup. SQL errors are printed, and read methods
 * then return what they had collected.
 */
package dao;

import beans.Cliente;
import beans.ContasReceber;
import beans.Venda;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ContasReceberDao {
	Connection con = Conexao2.getConnection();
	/**
	 * Sends the due date as text in this year-month-day pattern rather than as a SQL date.
	 */
	private SimpleDateFormat formatacao = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * Writes status as given, and marcar passes false; c.getVenda() must not be null.
	 */
	public void cadastrar(ContasReceber c) {
		String query = "INSERT INTO CONTASRECEBER (VENDA,DIAS,VENCIMENTO,STATUS,VALOR,PARCELA)"
				+ "VALUES (?,?,?,?,?,?)";
		PreparedStatement stmt;
		try {
			stmt = con.prepareStatement(query);
			stmt.setInt(1, c.getVenda().getId());
			stmt.setInt(2, c.getDias());
			stmt.setString(3, formatacao.format(c.getVencimento()));
			stmt.setBoolean(4, c.isStatus());
			stmt.setDouble(5, c.getValor());
			stmt.setInt(6, c.getParcela());
			stmt.execute();
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates every stored field except STATUS, keyed by the installment's id.
	 */
	public void alterar(ContasReceber c) {
		try {
			PreparedStatement stmt = con
					.prepareStatement("UPDATE CONTASRECEBER SET VENDA=?,DIAS=?,VENCIMENTO=?,"
							+ "VALOR=?, PARCELA=? WHERE ID =?");
			stmt.setInt(1, c.getVenda().getId());
			stmt.setInt(2, c.getDias());
			stmt.setString(3, formatacao.format(c.getVencimento()));
			stmt.setDouble(4, c.getValor());
			stmt.setInt(5, c.getParcela());
			stmt.setInt(6, c.getId());
			stmt.execute();
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns MAX(ID)+1, so ids up to 7 give 8; on an empty table the sum is NULL, which getInt
	 * reads as 0.
	 */
	public int pegaProximo() {
		PreparedStatement stmt;
		int ultimoRegistro = 0;
		try {
			stmt = con
					.prepareStatement("SELECT MAX(ID) + 1 as ID FROM CONTASRECEBER");
			ResultSet rs = stmt.executeQuery();
			rs.next();
			ultimoRegistro = rs.getInt("ID");
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ultimoRegistro;
	}

	/**
	 * The index parameter is not used by the query; rows are matched to the client's id through
	 * the sale join.
	 */
	public List<ContasReceber> getContas(int index, Cliente cliente) {
		List<ContasReceber> contasList = new ArrayList<ContasReceber>();
		try {
			PreparedStatement stmt = con
					.prepareStatement(" SELECT *FROM VENDA, CONTASRECEBER, CLIENTE"
							+ " WHERE VENDA.CLIENTE = CLIENTE.ID AND CONTASRECEBER.VENDA = VENDA.ID"
							+ " AND CLIENTE.ID =?;");
			stmt.setInt(1, cliente.getId());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				ContasReceber c = new ContasReceber();
				// Qualified labels pick the CONTASRECEBER columns out of a join where other tables
				// also have an ID column.
				c.setId(rs.getInt("CONTASRECEBER.ID"));
				Venda v = new VendaDao().getVendaId(rs.getInt("VENDA"));
				c.setVenda(v);
				c.setVencimento(rs.getDate("VENCIMENTO"));
				c.setDias(rs.getInt("DIAS"));
				c.setStatus(rs.getBoolean("CONTASRECEBER.STATUS"));
				c.setValor(rs.getDouble("VALOR"));
				c.setParcela(rs.getInt("PARCELA"));
				contasList.add(c);
			}
			con.close();
			return contasList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contasList;
	}

	public List<ContasReceber> getLista() {
		List<ContasReceber> contasList = new ArrayList<ContasReceber>();
		try {
			PreparedStatement stmt = con
					.prepareStatement("SELECT *FROM CONTASRECEBER");
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				ContasReceber c = new ContasReceber();
				c.setId(rs.getInt("ID"));
				Venda v = new VendaDao().getVendaId(rs.getInt("VENDA"));
				c.setVenda(v);
				c.setVencimento(rs.getDate("VENCIMENTO"));
				c.setDias(rs.getInt("DIAS"));
				c.setStatus(rs.getBoolean("STATUS"));
				c.setValor(rs.getDouble("VALOR"));
				c.setParcela(rs.getInt("PARCELA"));
				contasList.add(c);
			}
			stmt.close();
			con.close();
			return contasList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contasList;
	}

	/**
	 * Returns the same rows as getContas with the tables in another order, taking the client id
	 * directly.
	 */
	public List<ContasReceber> getListaContasClienteId(int id) {
		List<ContasReceber> contasList = new ArrayList<ContasReceber>();
		try {
			PreparedStatement stmt = con
					.prepareStatement("SELECT *FROM CLIENTE, CONTASRECEBER, VENDA"
							+ " WHERE contasreceber.VENDA = VENDA.ID"
							+ " AND VENDA.CLIENTE = cliente.ID"
							+ " AND cliente.ID = ?");
			stmt.setInt(1, id);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				ContasReceber c = new ContasReceber();
				c.setId(rs.getInt("CONTASRECEBER.ID"));
				Venda v = new VendaDao().getVendaId(rs.getInt("VENDA"));
				c.setVenda(v);
				c.setVencimento(rs.getDate("VENCIMENTO"));
				c.setDias(rs.getInt("DIAS"));
				c.setStatus(rs.getBoolean("STATUS"));
				c.setValor(rs.getDouble("VALOR"));
				c.setParcela(rs.getInt("PARCELA"));
				contasList.add(c);
			}
			stmt.close();
			con.close();
			return contasList;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return contasList;
	}

	/**
	 * Loads the whole table on a fresh DAO and returns one position; an index outside the list
	 * throws IndexOutOfBoundsException.
	 */
	public ContasReceber getIndex(int index) {
		return new ContasReceberDao().getLista().get(index);
	}

	/**
	 * Uses index both as the query argument, which getContas ignores, and as the position in the
	 * client's list.
	 */
	public ContasReceber getIndex(int index, Cliente cliente) {
		return new ContasReceberDao().getContas(index, cliente).get(index);
	}

	/**
	 * Deletes by id; an id with no row deletes nothing and raises no error.
	 */
	public void excluir(int codigo) {
		String query = "DELETE FROM CONTASRECEBER WHERE ID = ?;";
		PreparedStatement stmt;
		try {
			stmt = con.prepareStatement(query);
			stmt.setInt(1, codigo);
			stmt.execute();
			stmt.close();
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
