package dao;

import java.sql.Connection;
import java.sql.DriverManager;

public class Conexao2 {

	/**
	 * Opens a new connection on each call, because every DAO closes its own. Returns null when
	 * the driver or database is unavailable, and the error is only printed.
	 */
	public static Connection getConnection() {
		Connection cnn = null;
		try {
			Class.forName("org.mariadb.jdbc.Driver");
			cnn = DriverManager.getConnection("jdbc:mariadb://localhost:3306/vendas", // base
					"root", // usuário
					""); // senha
		} catch (Exception e) {
			System.out.println("Não foi possivel conectar ao banco" + e.getMessage());
		}
		return cnn;
	}
}
