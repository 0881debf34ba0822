/*
 * Stores and looks up key/value rows in the utilisateur table of a Derby network database over
 * JDBC. Each call opens its own connection, runs one prepared statement and closes its resources
 * in the finally block, so nothing is shared between calls. writeData inserts the bean's cle and
 * name as a row; readData returns a new bean with the same cle and the stored valeur. SQL errors
 * come back wrapped in a plain Exception.
 */
package exo1;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class LireEcrire {
    public static void writeData (ChoiceBean bean) throws Exception {
        Connection connection = null;
        PreparedStatement statement = null;
        try {
            connection =
                    DriverManager.getConnection("jdbc:derby://localhost:1527/contact",
                                                "nbuser", "nbuser");
            // The bean's name field is what lands in the valeur column.
            statement = connection.prepareStatement("INSERT INTO utilisateur (cle, valeur)" +
                                                    " VALUES (?, ?)");
            statement.setString(1, bean.getCle());
            statement.setString(2, bean.getName());

            statement.executeUpdate();

        }
        catch (SQLException sqle) {
            throw new Exception( sqle );
        }
        finally {
            // Resources close in reverse order of opening; an exception thrown here replaces any
            // exception already leaving the try block.
            try {
                if (statement != null) {
                    statement.close();
                }
                if (connection!=null) {
                    connection.close();
                }
            }
            catch (SQLException e) {
                throw new Exception("Cannot close the database connection", e);
            }
        }
    }


    public static ChoiceBean readData (ChoiceBean bean) throws Exception {
        ChoiceBean resultat = new ChoiceBean();
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection =
                    DriverManager.getConnection("jdbc:derby://localhost:1527/contact",
                                                "nbuser", "nbuser");
            statement = connection.prepareStatement(
                    "SELECT valeur FROM utilisateur WHERE cle = ?");
            statement.setString(1, bean.getCle());
            resultSet = statement.executeQuery();

            // Only the first matching row is read, and a key with no row gives an empty name
            // instead of null, so callers can use the result without a null check.
            if (!resultSet.next()) {
                resultat.setName("");
            }
            else {
                resultat.setName(resultSet.getString(1));
            }
            // The argument bean is left unchanged; only the new bean carries the result.
            resultat.setCle(bean.getCle());

        }
        catch (SQLException sqle) {
            throw new Exception("Cannot get data from the database", sqle);
        }
        finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
                if (statement != null) {
                    statement.close();
                }
                if (connection!=null) {
                    connection.close();
                }
            }
            catch (SQLException e) {
                throw new Exception("Cannot close the database connection", e);
            }
        }

        return resultat;
    }
}
