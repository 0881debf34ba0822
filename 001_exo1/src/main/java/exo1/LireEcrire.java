package exo1;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * TP CPOA Connexion MySQL
 *
 */

public class LireEcrire {

	/**
	 * Inserts one row with the key first and the name second.
	 */
	public static void writeData(ChoiceBean bean) throws Exception {
		Connection connection = null;
		PreparedStatement statement = null;

		try {
			connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/Exemple", "root", "password"); // permet de se connecter par jdbc
			statement = connection.prepareStatement("INSERT INTO utilisateur (cle, valeur) VALUES (?, ?)"); // permet d'executer des requetes sql

			// recupere les informations du bean pour mettre la cle en premier element et le nom en 2em
			statement.setString(1, String.valueOf(bean.getCle()));
			// String.valueOf stores a null field as the text "null", not as SQL NULL.
			statement.setString(2, String.valueOf(bean.getName()));
			statement.executeUpdate();

		} catch (SQLException e) {
			throw new Exception(e);
		} finally {
			// The statement is closed before its connection. An exception thrown while closing
			// replaces any exception already leaving the try block.
			try {
				if (statement != null) {
					statement.close();
				}
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
				throw new Exception("Cannot close the database connection", e);
			}
		}
	}

	/**
	 * Returns a new bean carrying the form's key. Its name is the first matching valeur, or ""
	 * when no row matches.
	 */
	public static ChoiceBean readData(final ChoiceBean form) throws Exception {
		ChoiceBean bean = new ChoiceBean();
		Connection connection = null; // permet d'ouvrir une connexion entre mysql et java
		PreparedStatement statement = null; // permet de reqcuperer les infos de sql
		ResultSet resultSet = null; // recuperer un enregistrement de base de donnée par requette

		try{
			connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/Exemple", "root", "password");
			statement = connection.prepareStatement("SELECT valeur FROM utilisateur WHERE cle = ?");
			statement.setString(1, String.valueOf(form.getCle()));
			resultSet = statement.executeQuery();

			if (!resultSet.next()) { // si on n'a pas trouve le resultat
				bean.setName("");
			} else {
				String result = resultSet.getString(1); // premiere colonne
				bean.setName(result);
			}
			bean.setCle(form.getCle());
		} catch (SQLException e) {
			throw new Exception("Cannot get data from the database", e);
		} finally {
			try{
				// Closed in reverse order of opening: result set, statement, then connection.
				if (resultSet != null) {
					resultSet.close();
				}
				if (statement != null) {
					statement.close();
				}
				if (connection != null) {
					connection.close();
				}
			}catch (SQLException e) {
					throw new Exception("Cannot close the database connection", e);
				}
		}

		return bean;
	}
}
