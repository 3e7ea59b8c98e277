/*
 * Records cash-book entries as LIVROCAIXA rows, each holding TOTAL, ENTRADA and TROCO amounts, the
 * sale id, the entry date, and the NOMECUPOM and DOCCUPOM text. Dates are sent as yyyy-MM-dd text
 * through the per-instance formatter and read back with getDate. Reads rebuild the linked Venda
 * through VendaDao.getVendaId for each row. Only getLancamentoByVendaId fills every field of the
 * returned object. Each successful call closes the instance's connection, and SQL errors are
 * printed, with null, false, 0 or a partial list returned.
 */
package dao;

import beans.LivroCaixa;
import beans.Venda;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class LivroCaixaDao {

    Connection con = Conexao2.getConnection();
    /**
     * SimpleDateFormat is not thread-safe, so this instance's formatter must not be used by
     * several threads at once. The date goes to the database as year-month-day text for it to
     * convert.
     */
    private SimpleDateFormat formatacao = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * getVenda and getDataLancamento must be non-null. A null venda fails at getId, and formatting
     * a null date throws. Neither error is caught, because only SQLException is.
     */
    public void cadastrar(LivroCaixa livroCx) {
        String query = "INSERT INTO LIVROCAIXA (TOTAL,ENTRADA,TROCO,VENDA,DATALANCAMENTO,NOMECUPOM,DOCCUPOM) VALUES (?,?,?,?,?,?,?);";
        try {
            PreparedStatement stmt = con.prepareStatement(query);
            stmt.setDouble(1, livroCx.getTotal());
            stmt.setDouble(2, livroCx.getEntrada());
            stmt.setDouble(3, livroCx.getTroco());
            stmt.setInt(4, livroCx.getVenda().getId());
            stmt.setString(5, formatacao.format(livroCx.getDataLancamento()));
            stmt.setString(6, livroCx.getNomeCupom());
            stmt.setString(7, livroCx.getDocCupom());
            stmt.execute();
            stmt.close();
            con.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the values first, and that printing already dereferences getVenda, so a null venda
     * fails before any SQL runs. The update then replaces every column, DATALANCAMENTO included,
     * so the object must carry the entry date.
     */
    public void alterar(LivroCaixa livroCx) {
        System.out.println("id livro caixa " + livroCx.getId());
        System.out.println("Total " + livroCx.getTotal());
        System.out.println("Entrada " + livroCx.getEntrada());
        System.out.println("Troco " + livroCx.getTroco());
        System.out.println("Venda " + livroCx.getVenda().getId());
        System.out.println("Nome Cupom " + livroCx.getNomeCupom());
        System.out.println("Doc Cupom " + livroCx.getDocCupom());

        try {
            PreparedStatement stmt = con.prepareStatement(
                    "UPDATE LIVROCAIXA SET TOTAL=?, ENTRADA=?, TROCO=?,VENDA=?, DATALANCAMENTO=?,NOMECUPOM=?,DOCCUPOM=? WHERE ID =?");
            stmt.setDouble(1, livroCx.getTotal());
            stmt.setDouble(2, livroCx.getEntrada());
            stmt.setDouble(3, livroCx.getTroco());
            stmt.setInt(4, livroCx.getVenda().getId());
            stmt.setString(5, formatacao.format(livroCx.getDataLancamento()));
            stmt.setString(6, livroCx.getNomeCupom());
            stmt.setString(7, livroCx.getDocCupom());
            stmt.setInt(8, livroCx.getId());
            stmt.execute();
            stmt.close();
            con.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns MAX(ID) + 1, or 0 for an empty table because getInt maps SQL NULL to 0.
     */
    public int pegaProximo() {
        int ultimoRegistro = 0;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT MAX(ID) + 1 as ID FROM LIVROCAIXA");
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
     * Returns null when no row matches. A found entry has its sale, date and amounts set, but not
     * its id or the NOMECUPOM and DOCCUPOM fields.
     */
    public LivroCaixa getLancamentoById(int codigo) {
        LivroCaixa livroCx = null;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM LIVROCAIXA WHERE ID = ? ;");
            stmt.setInt(1, codigo);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                livroCx = new LivroCaixa();

                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                livroCx.setVenda(venda);
                livroCx.setDataLancamento(rs.getDate("DATALANCAMENTO"));
                livroCx.setEntrada(rs.getDouble("ENTRADA"));
                livroCx.setTotal(rs.getDouble("TOTAL"));
                livroCx.setTroco(rs.getDouble("TROCO"));

            }
            stmt.close();
            con.close();
            return livroCx;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return livroCx;
    }

    /**
     * True when at least one entry references this sale. False when none does or the query fails.
     */
    public boolean existeLancamentoByVendaId(int id) {
        boolean encontrou = false;
        LivroCaixa livroCx = null;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT *FROM livrocaixa where venda =?;");
            stmt.setInt(1, id);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                livroCx = new LivroCaixa();
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                livroCx.setId(rs.getInt("ID"));
                livroCx.setVenda(venda);
                livroCx.setDataLancamento(rs.getDate("DATALANCAMENTO"));
                livroCx.setEntrada(rs.getDouble("ENTRADA"));
                livroCx.setTotal(rs.getDouble("TOTAL"));
                livroCx.setTroco(rs.getDouble("TROCO"));
                encontrou = true;
            }
            stmt.close();
            con.close();
            return encontrou;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return encontrou;
    }

    /**
     * SELECT * lists the livrocaixa columns first, and JDBC returns the first column with a
     * repeated label, so ID here is the entry's id, not the sale's. If a sale has several entries,
     * the last one read is returned.
     */
    public LivroCaixa getLancamentoByVendaId(int id) {
        LivroCaixa livroCx = null;
        try {
            PreparedStatement stmt = con.prepareStatement(
                    "SELECT *FROM livrocaixa, venda WHERE livrocaixa.venda = venda.id AND venda.id =?;");
            stmt.setInt(1, id);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                livroCx = new LivroCaixa();
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA.ID"));
                livroCx.setVenda(venda);
                livroCx.setId(rs.getInt("ID"));
                livroCx.setDataLancamento(rs.getDate("DATALANCAMENTO"));
                livroCx.setEntrada(rs.getDouble("ENTRADA"));
                livroCx.setTotal(rs.getDouble("TOTAL"));
                livroCx.setTroco(rs.getDouble("TROCO"));
                livroCx.setNomeCupom(rs.getString("NOMECUPOM"));
                livroCx.setDocCupom(rs.getString("DOCCUPOM"));

            }
            stmt.close();
            con.close();
            return livroCx;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return livroCx;
    }

    /**
     * Lists entries in database order without id or receipt fields. Each row adds one VendaDao
     * lookup.
     */
    public List<LivroCaixa> getLista() {
        List<LivroCaixa> livrocaixaList = new ArrayList<LivroCaixa>();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT *FROM LIVROCAIXA");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) { // Enquanto houver um próximo na lista

                LivroCaixa livroCx = new LivroCaixa();
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                livroCx.setVenda(venda);
                livroCx.setDataLancamento(rs.getDate("DATALANCAMENTO"));
                livroCx.setEntrada(rs.getDouble("ENTRADA"));
                livroCx.setTotal(rs.getDouble("TOTAL"));
                livroCx.setTroco(rs.getDouble("TROCO"));
                livrocaixaList.add(livroCx);

            }
            stmt.close(); // fechar
            con.close();
            return livrocaixaList;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return livrocaixaList;
    }

    /**
     * Uses a fresh DAO for the list query. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public LivroCaixa getIndex(int index) {
        return new LivroCaixaDao().getLista().get(index);
    }

    /**
     * Any exception is printed and swallowed, and a missing id removes nothing.
     */
    public void excluir(int id) {
        try {
            PreparedStatement stmt = con.prepareStatement("DELETE FROM LIVROCAIXA WHERE ID = ?;");
            stmt.setInt(1, id);
            stmt.execute();
            stmt.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
