/*
 * Reads and writes rows of the VENDA table through one JDBC connection taken when the object is
 * built. Writes bind Venda fields into parameterized INSERT, UPDATE and DELETE statements. Reads
 * map each row back into a Venda, loading its Cliente and FormaPagamento by their stored ids
 * through fresh ClienteDao and FormaPagtoDao objects. Each method ends by closing the shared
 * connection on success, so a new VendaDao is made for each operation, as the getIndex methods do.
 * SQL errors are printed and turned into false, 0, an empty Venda or a shorter list rather than
 * thrown.
 */
package dao;

import beans.Cliente;
import beans.FormaPagamento;
import beans.Venda;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VendaDao {
	
	
	/**
	 * Fetched once per instance at construction and closed by every method that succeeds, so an
	 * instance serves a single call.
	 */
	Connection con = Conexao2.getConnection();
	/**
	 * Turns the sale date into a yyyy-MM-dd string for the INSERT, so any time of day on it is
	 * dropped.
	 */
	private SimpleDateFormat formatacao = new SimpleDateFormat("yyyy-MM-dd");
			
		
	/**
	 * Returns false when the sale was not stored.
	 */
	public boolean cadastrar(Venda venda) {
		// ID is left out of the column list, so the new row's id is not taken from the Venda.
		String query = "INSERT INTO VENDA (CLIENTE,DATAVENDA,STATUS,FORMAPGTO,ENTRADA,COMANDA) VALUES (?,?,?,?,?,?);";
		try {
			PreparedStatement stmt = con.prepareStatement(query);
			// Cliente and FormaPgto must already be set on the Venda, since only their ids are
			// stored.
			stmt.setInt(1, venda.getCliente().getId());
			stmt.setString(2, formatacao.format(venda.getDataVenda()));
			stmt.setString(3,venda.getStatus());
			stmt.setInt(4, venda.getFormaPgto().getId());
			stmt.setDouble(5, venda.getEntrada());
			stmt.setInt(6, venda.getComanda());
			stmt.execute();
			stmt.close();
			con.close();
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
		}				
		return false;
	}
	/**
	 * DATAVENDA is not in the SET list, so the sale date stays as it was inserted. Returns false
	 * when the change was not stored.
	 */
	public boolean alterar(Venda v) {
    	try {
	    	
	    	PreparedStatement stmt = con.prepareStatement("UPDATE VENDA SET CLIENTE=?,STATUS=?,FORMAPGTO=?,ENTRADA=?,COMANDA=? WHERE ID =?");
	    	stmt.setInt(1,v.getCliente().getId());
	    	stmt.setString(2,v.getStatus());
	    	stmt.setInt(3,v.getFormaPgto().getId());
	    	stmt.setDouble(4,v.getEntrada());
	    	stmt.setInt(5, v.getComanda());
	    	stmt.setInt(6,v.getId());
	    	stmt.execute();
	    	stmt.close();
	    	con.close();
	    	return true;
		
    	} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
    }
	
	/**
	 * Returns one more than the largest id in VENDA, e.g. 42 when MAX(ID) is 41. On an empty table
	 * MAX is NULL, and JDBC getInt reads that as 0. The method also returns 0 when the query
	 * fails.
	 */
	public int pegaProximo() {
		int ultimoRegistro = 0;
		try {
	    	PreparedStatement stmt = con.prepareStatement("SELECT MAX(ID) + 1 as ID FROM VENDA");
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
	 * Returns a new, empty Venda when no row has this id. Otherwise it returns the row's fields,
	 * with Cliente and FormaPagamento looked up by their stored ids.
	 */
	public Venda getVendaId(int codigo){		
		Venda venda = new Venda();
		try {
	    	PreparedStatement stmt = con.prepareStatement("SELECT *FROM VENDA WHERE ID = ? ;");
	    	stmt.setInt(1, codigo);
	    	ResultSet rs = stmt.executeQuery();
	    	while(rs.next()) {
	    		venda = new Venda();
	    		Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
	    		venda.setId(rs.getInt("ID"));
	    		venda.setCliente(cliente);
	    		venda.setStatus(rs.getString("STATUS"));
	    		venda.setDataVenda(rs.getDate("DATAVENDA"));
	    		FormaPagamento fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
	    		venda.setFormaPgto(fPgto);
	    		venda.setEntrada(rs.getDouble("ENTRADA"));
	    		venda.setComanda(rs.getInt("COMANDA"));

	    	}
	    	stmt.close();
	    	con.close();
	    	return venda;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return venda;
	}
	/**
	 * Today's open sale (status EM ABERTO, dated the server's CURRENT_DATE) with this comanda. When
	 * several share it, the last row read wins.
	 */
	public Venda getVendaComandaEmAbertoDoDia(int comanda){		
		Venda venda = new Venda();
		try {
	    	PreparedStatement stmt = con.prepareStatement("SELECT *FROM VENDA WHERE COMANDA = ? AND STATUS='EM ABERTO' AND DATAVENDA=CURRENT_DATE;");
	    	stmt.setInt(1, comanda);
	    	ResultSet rs = stmt.executeQuery();
	    	while(rs.next()) {
	    		venda = new Venda();
	    		Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
	    		venda.setId(rs.getInt("ID"));
	    		venda.setCliente(cliente);
	    		venda.setStatus(rs.getString("STATUS"));
	    		venda.setDataVenda(rs.getDate("DATAVENDA"));
	    		FormaPagamento fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
	    		venda.setFormaPgto(fPgto);
	    		venda.setEntrada(rs.getDouble("ENTRADA"));
	    		venda.setComanda(rs.getInt("COMANDA"));

	    	}
	    	stmt.close();
	    	con.close();
	    	return venda;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return venda;
	}
	
	/**
	 * True once at least one row with this id has been read; false when there is no row or on an
	 * SQL error.
	 */
	public boolean getExisteVenda(int codigo){		
		Venda venda = new Venda();
		boolean existe = false;
		try {
	    	PreparedStatement stmt = con.prepareStatement("SELECT * FROM VENDA WHERE ID = ? ;");
	    	stmt.setInt(1, codigo);
	    	ResultSet rs = stmt.executeQuery();
	    	while(rs.next()) {
	    		venda = new Venda();
	    		Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
	    		venda.setId(rs.getInt("ID"));
	    		venda.setCliente(cliente);
	    		venda.setDataVenda(rs.getDate("DATAVENDA"));
	    		venda.setStatus(rs.getString("STATUS"));
	    		FormaPagamento fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
	    		venda.setFormaPgto(fPgto);
	    		venda.setEntrada(rs.getDouble("ENTRADA"));
	    		venda.setComanda(rs.getInt("COMANDA"));

	    		existe = true;
	    	}
	    	
	    	stmt.close();
	    	con.close();
	    	return existe;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return existe;
	}
	/**
	 * Works like getExisteVenda but matches on COMANDA across any date and status, unlike
	 * getVendaComandaEmAbertoDoDia.
	 */
	public boolean getExisteVendaComanda(int codigo){		
		Venda venda = new Venda();
		boolean existe = false;
		try {
	    	PreparedStatement stmt = con.prepareStatement("SELECT * FROM VENDA WHERE COMANDA = ? ;");
	    	stmt.setInt(1, codigo);
	    	ResultSet rs = stmt.executeQuery();
	    	while(rs.next()) {
	    		venda = new Venda();
	    		Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
	    		venda.setId(rs.getInt("ID"));
	    		venda.setCliente(cliente);
	    		venda.setDataVenda(rs.getDate("DATAVENDA"));
	    		venda.setStatus(rs.getString("STATUS"));
	    		FormaPagamento fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
	    		venda.setFormaPgto(fPgto);
	    		venda.setEntrada(rs.getDouble("ENTRADA"));
	    		venda.setComanda(rs.getInt("COMANDA"));
	    		existe = true;
	    	}
	    	
	    	stmt.close();
	    	con.close();
	    	return existe;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return existe;
	}
	/**
	 * BETWEEN includes both ends, and both dates are formatted to yyyy-MM-dd first, so any time of
	 * day on them is ignored.
	 */
	public List<Venda> getListaPeriodo(Date dataInicial, Date dataFinal) {
			
		List<Venda> vendas = new ArrayList<Venda>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			PreparedStatement stmt = con.prepareStatement("SELECT *FROM VENDA WHERE DATAVENDA BETWEEN ? AND ? ");
			stmt.setString(1, sdf.format(dataInicial));
			stmt.setString(2, sdf.format(dataFinal));
			ResultSet rs = stmt.executeQuery();
			while(rs.next()) {
				Venda venda = new Venda();
				Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
				venda.setCliente(cliente);
				venda.setId(rs.getInt("ID"));
				venda.setDataVenda(rs.getDate("DATAVENDA"));
				venda.setStatus(rs.getString("STATUS"));
				FormaPagamento  fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
				venda.setEntrada(rs.getDouble("ENTRADA"));
				venda.setFormaPgto(fPgto);
				venda.setComanda(rs.getInt("COMANDA"));
				vendas.add(venda);
	    				
			}
			stmt.close();
			con.close();
			return vendas;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return vendas;
	}
	/**
	 * Returns every row in the order the database returns them, since the query has no ORDER BY.
	 */
	public List<Venda> getLista() {
		
		List<Venda> vendas = new ArrayList<Venda>();
		try {
			PreparedStatement stmt = con.prepareStatement("SELECT *FROM VENDA");
			ResultSet rs = stmt.executeQuery();
			while(rs.next()) {
				Venda venda = new Venda();
				Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
				venda.setCliente(cliente);
				venda.setId(rs.getInt("ID"));
				venda.setDataVenda(rs.getDate("DATAVENDA"));
				venda.setStatus(rs.getString("STATUS"));
				FormaPagamento  fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
				venda.setEntrada(rs.getDouble("ENTRADA"));
				venda.setFormaPgto(fPgto);
				venda.setComanda(rs.getInt("COMANDA"));
				vendas.add(venda);
	    				
			}
			stmt.close();
			con.close();
			return vendas;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return vendas;
	}
	/**
	 * Lists only sales still EM ABERTO dated the server's CURRENT_DATE; an open sale from an
	 * earlier day is left out.
	 */
	public List<Venda> getListaEmAberto() {
		
		List<Venda> vendas = new ArrayList<Venda>();
		try {
			PreparedStatement stmt = con.prepareStatement("SELECT *FROM VENDA WHERE STATUS='EM ABERTO' AND DATAVENDA=CURRENT_DATE");
			ResultSet rs = stmt.executeQuery();
			while(rs.next()) {
				Venda venda = new Venda();
				Cliente cliente = new ClienteDao().getClienteId(rs.getInt("CLIENTE"));
				venda.setCliente(cliente);
				venda.setId(rs.getInt("ID"));
				venda.setDataVenda(rs.getDate("DATAVENDA"));
				venda.setStatus(rs.getString("STATUS"));
				FormaPagamento  fPgto = new FormaPagtoDao().getFormaPgtoId(rs.getInt("FORMAPGTO"));
				venda.setFormaPgto(fPgto);
				venda.setEntrada(rs.getDouble("ENTRADA"));
				venda.setComanda(rs.getInt("COMANDA"));
				vendas.add(venda);
	    				
			}
			stmt.close();
			con.close();
			return vendas;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return vendas;
	}
	
	/**
	 * Reloads the full list through a new VendaDao on every call and returns the entry at index.
	 * It throws IndexOutOfBoundsException when index is negative or not below the row count.
	 */
	public Venda getIndex(int index) {
		return new VendaDao().getLista().get(index);
	}
	
	/**
	 * Positions refer to the list that getListaPeriodo builds for the same two dates, reloaded on
	 * each call.
	 */
	public Venda getIndexBetween(int index, Date data1, Date data2) {
		return new VendaDao().getListaPeriodo(data1, data2).get(index);
	}
	
	/**
	 * Positions refer to today's open sales as getListaEmAberto returns them at the moment of the
	 * call.
	 */
	public Venda getIndexEmAberto(int index) {
		return new VendaDao().getListaEmAberto().get(index);
	}

	/**
	 * Deleting an id that has no row is not an error. Any exception, not only SQLException, is
	 * printed and swallowed.
	 */
	public void excluir(int codigo) {
		try {
			PreparedStatement stmt = con.prepareStatement("DELETE FROM VENDA WHERE ID = ?;");
			stmt.setInt(1, codigo);
			stmt.execute();
			stmt.close();
			con.close();		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
