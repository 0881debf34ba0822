/*
 * Integration tests drive the deployed servlet over HTTP and inspect the returned HTML for the
 * expected input fields and values. One test also counts rows in the utilisateur table over JDBC
 * to check that nothing was stored. Each test builds its own key from the clock, so rows left by
 * earlier runs do not match it.
 */
package exo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Scanner;

import org.junit.Test;

/**
 * Tests d'intégration : l'application tourne dans Jetty, sur la base MariaDB Exemple.
 */
public class AfficheChoixServletIT {

	/**
	 * JUnit creates a new instance for each test method, so every test gets a fresh key; the tests
	 * delete no rows.
	 */
	private final String cle = "cle" + System.nanoTime();

	private static String page(String parametres) throws Exception {
		try (Scanner scanner = new Scanner(new URL("http://localhost:8080/AfficheChoixServlet?" + parametres).openStream(), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}

	private static int lignes(String valeur) throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/Exemple", "root", "password");
				PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM utilisateur WHERE valeur = ?")) {
			statement.setString(1, valeur);
			ResultSet resultSet = statement.executeQuery();
			// COUNT(*) always yields exactly one row, so the result of next() needs no check.
			resultSet.next();
			return resultSet.getInt(1);
		}
	}

	@Test
	public void afficheLeFormulaire() throws Exception {
		String page = page("");
		assertTrue(page.contains("name=\"id\" value=\"\""));
		assertTrue(page.contains("name=\"nom\" value=\"\""));
		assertTrue(page.contains("name=\"submit\" value=\"ajouter\""));
		assertTrue(page.contains("name=\"submit\" value=\"lire\""));
	}

	@Test
	public void ajouteDeuxCouplesPuisLesLit() throws Exception {
		page("id=" + cle + "&nom=valeur1&submit=ajouter");
		// The second key is the first plus "b", so the reads below also check that the two keys do
		// not overwrite each other.
		page("id=" + cle + "b&nom=valeur2&submit=ajouter");
		assertTrue(page("id=" + cle + "&submit=lire").contains("name=\"id\" value=\"" + cle + "\""));
		assertTrue(page("id=" + cle + "&submit=lire").contains("name=\"nom\" value=\"valeur1\""));
		assertTrue(page("id=" + cle + "b&submit=lire").contains("name=\"nom\" value=\"valeur2\""));
	}

	@Test
	public void litUneCleInconnueAvecUneValeurVide() throws Exception {
		// The nom sent with lire is not echoed back; an unknown key yields an empty value.
		assertTrue(page("id=" + cle + "&nom=saisie&submit=lire").contains("name=\"nom\" value=\"\""));
	}

	@Test
	public void cleVideNeStockeRien() throws Exception {
		String page = page("id=&nom=" + cle + "&submit=ajouter");
		assertTrue(page.contains("name=\"nom\" value=\"" + cle + "\""));
		// Rows are counted by value, because an empty key cannot be looked up.
		assertEquals(0, lignes(cle));
	}
}
