/*
 * Stores sale items as ITEMVENDA rows and rebuilds them as ItemVenda objects with their full
 * Produto and Venda attached. Writes keep only the product and sale ids. Reads turn those ids back
 * into objects by calling ProdutoDao.getProdutoId and VendaDao.getVendaId for each row, each on a
 * new DAO. Each instance holds one connection from Conexao2 and closes it after a successful call,
 * so it serves one operation. SQL errors are printed, and the caller receives a blank object,
 * false, 0 or the list built so far.
 */
package dao;

import beans.ItemVenda;
import beans.Produto;
import beans.Venda;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ItemVendaDao {

    Connection con = Conexao2.getConnection();

    /**
     * The item must carry a Produto and a Venda, or getId throws a NullPointerException that the
     * SQLException handler does not catch. TOTAL is stored as given, not computed: 3 units at 2.50
     * are saved as 7.50 only if getValorTotal already returns 7.50.
     */
    public void cadastrar(ItemVenda itemVenda) {
        String query = "INSERT INTO ITEMVENDA (PRODUTO,VENDA,QUANTIDADE,PRECOUNITARIO,TOTAL,STATUS)VALUES (?,?,?,?,?,?)";
        try {
            PreparedStatement stmt = con.prepareStatement(query);
            stmt.setInt(1, itemVenda.getProduto().getId());
            stmt.setInt(2, itemVenda.getVenda().getId());
            stmt.setInt(3, itemVenda.getQuantidade());
            stmt.setDouble(4, itemVenda.getPrecoUnitario());
            stmt.setDouble(5, itemVenda.getValorTotal());
            stmt.setString(6, itemVenda.getStatus());
            stmt.execute();
            stmt.close();
            con.close();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites all six columns of the row with the item's id with whatever the object holds. The
     * same non-null Produto and Venda rule as cadastrar applies.
     */
    public void alterar(ItemVenda itemVenda) {
        try {
            PreparedStatement stmt = con.prepareStatement(
                    "UPDATE ITEMVENDA SET PRODUTO=?,VENDA=?,QUANTIDADE=?,PRECOUNITARIO=?,TOTAL=?,STATUS=? WHERE ID =?");
            stmt.setInt(1, itemVenda.getProduto().getId());
            stmt.setInt(2, itemVenda.getVenda().getId());
            stmt.setInt(3, itemVenda.getQuantidade());
            stmt.setDouble(4, itemVenda.getPrecoUnitario());
            stmt.setDouble(5, itemVenda.getValorTotal());
            stmt.setString(6, itemVenda.getStatus());
            stmt.setInt(7, itemVenda.getId());
            stmt.execute();
            stmt.close();
            con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns MAX(ID) + 1. An empty table gives SQL NULL, which getInt reads as 0.
     */
    public int pegaProximo() {
        int ultimoRegistro = 0;
        try {

            PreparedStatement stmt = con.prepareStatement("SELECT MAX(ID) + 1 as ID FROM ITEMVENDA");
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
     * Returns a blank ItemVenda, not null, when no row has this id. For a found row, the PRODUTO
     * and VENDA foreign ids are resolved into full objects through their own DAOs while this
     * result set is still open.
     */
    public ItemVenda getItemVendaId(int id) {
        ItemVenda itemVenda = new ItemVenda();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM ITEMVENDA WHERE ID = ? ;");
            stmt.setInt(1, id);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                itemVenda = new ItemVenda();
                Produto produto = new ProdutoDao().getProdutoId(rs.getInt("PRODUTO"));
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                itemVenda.setQuantidade(rs.getInt("QUANTIDADE"));
                itemVenda.setId(rs.getInt("ID"));
                itemVenda.setProduto(produto);
                itemVenda.setVenda(venda);
                itemVenda.setPrecoUnitario(rs.getDouble("PRECOUNITARIO"));
                itemVenda.setValorTotal(rs.getDouble("TOTAL"));
                itemVenda.setStatus(rs.getString("STATUS"));
            }
            stmt.close();
            con.close();
            return itemVenda;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return itemVenda;
    }

    /**
     * Reads the row the same way as getItemVendaId, product and sale lookups included. It sets
     * existe on the first row found, so no row or a failed query gives false.
     */
    public boolean existe(int id) {
        boolean existe = false;
        ItemVenda itemVenda = new ItemVenda();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT * FROM ITEMVENDA WHERE ID = ? ;");
            stmt.setInt(1, id);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                itemVenda = new ItemVenda();
                Produto produto = new ProdutoDao().getProdutoId(rs.getInt("PRODUTO"));
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                itemVenda.setQuantidade(rs.getInt("QUANTIDADE"));
                itemVenda.setId(rs.getInt("ID"));
                itemVenda.setProduto(produto);
                itemVenda.setVenda(venda);
                itemVenda.setPrecoUnitario(rs.getDouble("PRECOUNITARIO"));
                itemVenda.setValorTotal(rs.getDouble("TOTAL"));
                itemVenda.setStatus(rs.getString("STATUS"));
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
     * The inner join keeps only items whose product and sale rows both exist, and venda.id = ?
     * limits it to one sale. SELECT * lists the itemvenda columns first, and JDBC returns the
     * first matching column for a repeated label. So any label itemvenda shares with venda or
     * produto, such as ID, is read from the item.
     */
    public List<ItemVenda> getItemVendaIdVenda(int id) { // faz um join

        ItemVenda itemVenda = new ItemVenda();
        List<ItemVenda> lista = new ArrayList<>();
        try {
            PreparedStatement stmt = con.prepareStatement(
                    "select *from itemvenda,venda,produto where produto.id = itemvenda.produto and venda.id = itemvenda.venda and venda.id= ? ;");
            stmt.setInt(1, id);
            ResultSet rs = stmt.executeQuery();

            while (rs.next()) {
                itemVenda = new ItemVenda();
                Produto produto = new ProdutoDao().getProdutoId(rs.getInt("PRODUTO"));
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                itemVenda.setQuantidade(rs.getInt("QUANTIDADE"));
                itemVenda.setId(rs.getInt("ID"));
                itemVenda.setProduto(produto);
                itemVenda.setVenda(venda);
                itemVenda.setPrecoUnitario(rs.getDouble("PRECOUNITARIO"));
                itemVenda.setValorTotal(rs.getDouble("TOTAL"));
                itemVenda.setStatus(rs.getString("STATUS"));
                lista.add(itemVenda);
            }
            stmt.close();
            con.close();
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * The items of today's open sales (status EM ABERTO, dated the server's CURRENT_DATE) with this
     * comanda.
     */
    public List<ItemVenda> getItemVendaComandaVendaEmAbertoDoDia(int comanda) { // faz um join
        // Uses the same join and first-column rule as getItemVendaIdVenda but is keyed on the
        // comanda. The date filter leaves out an open sale from an earlier day that used the same
        // comanda.
        ItemVenda itemVenda = new ItemVenda();
        List<ItemVenda> lista = new ArrayList<>();
        try {
            PreparedStatement stmt = con.prepareStatement(
                    "select *from itemvenda,venda,produto where produto.id = itemvenda.produto and venda.id = itemvenda.venda and venda.comanda= ?"
                            + " and venda.status = 'EM ABERTO' and venda.datavenda = CURRENT_DATE;");
            stmt.setInt(1, comanda);
            ResultSet rs = stmt.executeQuery();

            while (rs.next()) {
                itemVenda = new ItemVenda();
                Produto produto = new ProdutoDao().getProdutoId(rs.getInt("PRODUTO"));
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                itemVenda.setQuantidade(rs.getInt("QUANTIDADE"));
                itemVenda.setId(rs.getInt("ID"));
                itemVenda.setProduto(produto);
                itemVenda.setVenda(venda);
                itemVenda.setPrecoUnitario(rs.getDouble("PRECOUNITARIO"));
                itemVenda.setValorTotal(rs.getDouble("TOTAL"));
                itemVenda.setStatus(rs.getString("STATUS"));
                lista.add(itemVenda);
            }
            stmt.close();
            con.close();
            return lista;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lista;
    }

    /**
     * Each row has its product and sale looked up on its own, so a table of n items makes 2n
     * further DAO calls. For example, 50 items mean 100 lookups.
     */
    public List<ItemVenda> getLista() {
        List<ItemVenda> itemvendas = new ArrayList<ItemVenda>();
        try {
            PreparedStatement stmt = con.prepareStatement("SELECT *FROM ITEMVENDA");
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) { // Enquanto houver um próximo na lista

                ItemVenda itemVenda = new ItemVenda();
                Produto produto = new ProdutoDao().getProdutoId(rs.getInt("PRODUTO"));
                Venda venda = new VendaDao().getVendaId(rs.getInt("VENDA"));
                itemVenda.setQuantidade(rs.getInt("QUANTIDADE"));
                itemVenda.setId(rs.getInt("ID"));
                itemVenda.setProduto(produto);
                itemVenda.setVenda(venda);
                itemVenda.setPrecoUnitario(rs.getDouble("PRECOUNITARIO"));
                itemVenda.setValorTotal(rs.getDouble("TOTAL"));
                itemVenda.setStatus(rs.getString("STATUS"));
                itemvendas.add(itemVenda);

            }
            stmt.close(); // fechar
            con.close();
            return itemvendas;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return itemvendas;
    }

    /**
     * Loads the whole list through this DAO. The index follows database row order, since there is
     * no ORDER BY. Out of range throws IndexOutOfBoundsException.
     */
    public ItemVenda getIndex(int index) {
        return getLista().get(index);
    }

    /**
     * Indexes into the items of sale idVenda in the order the join returns them. Index 0 on a sale
     * with no items throws IndexOutOfBoundsException. It calls getItemVendaIdVenda on this
     * instance, so it uses this DAO's connection.
     */
    public ItemVenda getIndexVenda(int index, int idVenda) {
        return getItemVendaIdVenda(idVenda).get(index);
    }

    /**
     * Any exception is caught and printed, and a missing id deletes nothing.
     */
    public void excluir(int codigo) {
        try {
            PreparedStatement stmt = con.prepareStatement("DELETE FROM ITEMVENDA WHERE ID = ?;");
            stmt.setInt(1, codigo);
            stmt.execute();
            stmt.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
