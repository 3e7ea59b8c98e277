package dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

public class Conexao {

	Connection cnn = null;
	
	Connection cnn1 = null;
	
	

	public Statement stm = null;
	
	

	/**
	 * Returns null when the driver or database is unavailable, and the error is only printed. On
	 * success it also sets stm. The user and password come from the settings firebird.usuario and
	 * firebird.senha (-Dfirebird.usuario=... -Dfirebird.senha=...).
	 */
	public Connection getConnection() {

		try {
			Class.forName("org.firebirdsql.jdbc.FBDriver");
			cnn = DriverManager
					.getConnection(
							"jdbc:firebirdsql:localhost:C:\\Users\\usuario.exemplo\\Desktop\\SCJA\\CARTORIO.FDB"
							,// base
							System.getProperty("firebird.usuario"), // usuário
							System.getProperty("firebird.senha")); // senha
			stm = cnn.createStatement();

		} catch (Exception e) {

			System.out.println("N\ufffdo foi possivel conectar ao banco"
					+ e.getMessage());
	
		}
		return cnn;
	}
	
	/**
	 * Shares cnn and stm with getConnection, so calling either method replaces the connection the
	 * other stored.
	 */
	public Connection getConnectionNotas() {

		try {
			Class.forName("org.firebirdsql.jdbc.FBDriver");
			cnn = DriverManager
					.getConnection(
							"jdbc:firebirdsql:localhost:SERVIDOR:C://NOTAS.FDB",// base
							System.getProperty("firebird.usuario"), // usuário
							System.getProperty("firebird.senha")); // senha
			stm = cnn.createStatement();

		} catch (Exception e) {

			System.out.println("N\ufffdo foi possivel conectar ao banco"
					+ e.getMessage());
	
		}
		return cnn;
	}
	
	/**
	 * Stores the connection in cnn without returning it and leaves stm unchanged. A failure only
	 * prints a message.
	 */
	public void conexaoPostgresSql(){
		// Bloco try/catch para tratar a exceção dos possíveis erros na conexão
		try {
			// define uma String contendo o nome do driver
			String driver = "org.postgresql.Driver";
			// define uma String contendo o nome do usuário
			String usuario = "postgres";
			// define uma String contendo a senha do usuário
			String senha = "";
			// define uma String contendo o endereço da fonte do banco
			String url = "jdbc:postgresql://localhost:/cartorionovo";
			// carrega os dados do driver informados acima através do uso de "reflection"
			Class.forName(driver);
			// Realiza a conexão com o banco de dados
			cnn = DriverManager.getConnection(url, usuario, senha);
			// se foi possível conectar, vamos avisar ao usuário
			System.out.println("Conex\ufffdo realizada com sucesso.");
		} catch (Exception e) {
			// se ocorreu um erro, avise ao usuário
			System.out
					.println("Problemas na conex\ufffdo. Verifique a digita\ufffd\ufffdo dos "
							+ "nomes e a exist\ufffdncia da fonte de dados. \n Recompile "
							+ "e execute novamente.");
		}
	}

}
