/*
 * Reads and writes rows of the FORMAPGTO table (ID, DESCRICAO) as FormaPagamento objects through
 * JDBC prepared statements. Each instance takes one connection from Conexao2 when it is built.
 * Every method closes that connection once its statement succeeds, so an instance serves a single
 * operation and callers create a fresh one per call, as getIndex does. SQL errors are printed and
 * swallowed, and callers then get a default value (0, false, a blank object or the list read so
 * far) instead of an exception.
 */
package dao;

import beans.FormaPagamento;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FormaPagtoDao {

    Connection con = Conexao2.getConnection();
    private SimpleDateFormat formatacao = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Only DESCRICAO is sent and the ID is left to the database, so any id set on formaPagto is
     * ignored here.
     */
    public void cadastrar(FormaPagamento formaPagto) {
        String query = "INSERT INTO FORMAPGTO (DESCRICAO) VALUES (?);";
        try {
            PreparedStatement stmt = con.prepareStatement(query);
            stmt.setString(1, formaPagto.getDescricao());
            stmt.execute();
            stmt.close();
            con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void alterar(FormaPagamento formaPagto) {
        try {
            PreparedStatement stmt = con.prepareStatement(
                    "UPDATE FORMAPGTO SET DESCRICAO=? WHERE ID =?");
            stmt.setString(1, formaPagto.getDescricao());
            stmt.setInt(2, formaPagto.getId());
            stmt.execute();
            stmt.close();
            con.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Predicts the next id as the current maximum plus one, so ids 1, 2 and 5 give 6. On an empty
     * table MAX is NULL and NULL + 1 stays NULL, which getInt reads as 0. A failed query also
     * yields 0.
     */
    public int pegaProximo() {
        int ultimoRegistro = 0;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT MAX(ID) + 1 as ID FROM FORMAPGTO");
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
     * Starts from a blank FormaPagamento, so a missing id returns that blank object rather than
     * null. Callers must check its fields or call getFormaPgtoExiste first.
     */
    public FormaPagamento getFormaPgtoId(int codigo) {
        FormaPagamento formaPgto = new FormaPagamento();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM FORMAPGTO WHERE ID = ? ;");
            stmt.setInt(1, codigo);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                formaPgto = new FormaPagamento();
                formaPgto.setId(rs.getInt("ID"));
                formaPgto.setDescricao(rs.getString("DESCRICAO"));

            }
            stmt.close();
            con.close();
            return formaPgto;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return formaPgto;
    }

    /**
     * Matches the text exactly as the database compares it. When several rows share the
     * description, each pass replaces formaPgto, so the last row read is returned; no match
     * returns the blank object.
     */
    public FormaPagamento getFormaPgtoDescricao(String descricao) {
        FormaPagamento formaPgto = new FormaPagamento();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM FORMAPGTO WHERE DESCRICAO = ? ;");
            stmt.setString(1, descricao);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                formaPgto = new FormaPagamento();
                formaPgto.setId(rs.getInt("ID"));
                formaPgto.setDescricao(rs.getString("DESCRICAO"));

            }
            stmt.close();
            con.close();
            return formaPgto;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return formaPgto;
    }

    /**
     * existe turns true on the first row read and stays false when the result set is empty or the
     * query fails.
     */
    public boolean getFormaPgtoExiste(int codigo) {
        boolean existe = false;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM FORMAPGTO WHERE ID = ? ;");
            stmt.setInt(1, codigo);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                FormaPagamento formaPagto = new FormaPagamento();
                formaPagto.setDescricao(rs.getString("DESCRICAO"));
                formaPagto.setId(rs.getInt("ID"));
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

    public boolean getFormaPgtoExisteDescricao(String descricao) {
        boolean existe = false;
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM FORMAPGTO WHERE DESCRICAO = ? ;");
            stmt.setString(1, descricao);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                FormaPagamento formaPagto = new FormaPagamento();
                formaPagto.setDescricao(rs.getString("DESCRICAO"));
                formaPagto.setId(rs.getInt("ID"));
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
     * Rows come in the order the database returns them, since there is no ORDER BY.
     */
    public List<FormaPagamento> getLista() {
        List<FormaPagamento> formapgtos = new ArrayList<FormaPagamento>();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT *FROM FORMAPGTO");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) { // Enquanto houver um próximo na lista

                FormaPagamento formaPagto = new FormaPagamento();
                formaPagto.setDescricao(rs.getString("DESCRICAO"));
                formaPagto.setId(rs.getInt("ID"));
                formapgtos.add(formaPagto);

            }
            stmt.close(); // fechar
            con.close();
            return formapgtos;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return formapgtos;
    }

    /**
     * Uses a new DAO, so the list query runs on that instance's own connection from Conexao2 and
     * leaves this one untouched. An index outside the list throws IndexOutOfBoundsException.
     */
    public FormaPagamento getIndex(int index) {
        return new FormaPagtoDao().getLista().get(index);
    }

    /**
     * Catches any Exception, not only SQLException, so every failure is just printed. An id that
     * does not exist deletes nothing.
     */
    public void excluir(int codigo) {
        try {
            PreparedStatement stmt = con.prepareStatement("DELETE FROM FORMAPGTO WHERE ID = ?;");
            stmt.setInt(1, codigo);
            stmt.execute();
            stmt.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
