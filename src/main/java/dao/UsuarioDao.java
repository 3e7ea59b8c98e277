package dao;

import beans.Usuario;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Data access for USUARIO rows. Every public method closes the connection this instance holds.
 */
public class UsuarioDao {

	Connection con = Conexao2.getConnection();

	public boolean existeUsuario(String login, String senha) {
		return getUsuario(login, senha).getLogin() != null;
	}

	/**
	 * Never returns null: with no matching login and password the result is an empty Usuario.
	 */
	public Usuario getUsuario(String login, String senha) {
		Usuario usuario = new Usuario();
		try {
			PreparedStatement stmt = con.prepareStatement("SELECT * FROM USUARIO WHERE LOGIN = ? AND SENHA = ?;");
			stmt.setString(1, login);
			stmt.setString(2, senha);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				usuario.setLogin(rs.getString("LOGIN"));
				usuario.setSenha(rs.getString("SENHA"));
			}
			stmt.close();
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return usuario;
	}
}
