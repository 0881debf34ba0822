/*
 * Integration tests for the Struts version, which exposes a write form posting to ecrire.do and a
 * read form posting to extraire.do. Each test fetches pages over HTTP, sending the key as userName
 * and the value as password, then checks the returned HTML. One test also queries the utilisateur
 * table over JDBC to prove that nothing was stored. A key built from the clock keeps each test
 * apart from data left by earlier runs.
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
 * Tests d'intégration : l'application Struts tourne dans Jetty, sur la base Derby contact.
 */
public class AfficheChoixServletFormIT {

    /**
     * JUnit makes a new instance per test, so each test writes under its own key.
     */
    private final String cle = "cle" + System.nanoTime();

    /**
     * The chemin argument carries both the action path and the query string; an empty one requests
     * the home page.
     */
    private static String page(String chemin) throws Exception {
        try (Scanner scanner = new Scanner(new URL("http://localhost:8080/" + chemin).openStream(), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private static int lignes(String valeur) throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:derby://localhost:1527/contact", "nbuser", "nbuser");
             PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) FROM utilisateur WHERE valeur = ?")) {
            statement.setString(1, valeur);
            ResultSet resultSet = statement.executeQuery();
            resultSet.next();
            // COUNT(*) returns exactly one row, so next() is not checked.
            return resultSet.getInt(1);
        }
    }

    @Test
    public void afficheLesFormulaires() throws Exception {
        String page = page("");
        assertTrue(page.contains("action=\"/ecrire.do"));
        assertTrue(page.contains("action=\"/extraire.do"));
        assertTrue(page.contains("type=\"text\" name=\"userName\""));
        assertTrue(page.contains("type=\"text\" name=\"password\""));
    }

    @Test
    public void ecritDeuxCouplesPuisLesLit() throws Exception {
        page("ecrire.do?userName=" + cle + "&password=valeur1");
        page("ecrire.do?userName=" + cle + "b&password=valeur2");
        // Reads back the first key only after both writes, so a later write to a similar key must
        // not change it.
        String page = page("extraire.do?userName=" + cle);
        assertTrue(page.contains("name=\"userName\" value=\"" + cle + "\""));
        assertTrue(page.contains("name=\"password\" value=\"valeur1\""));
        assertTrue(page("extraire.do?userName=" + cle + "b").contains("name=\"password\" value=\"valeur2\""));
    }

    @Test
    public void litUneCleInconnueAvecUneValeurVide() throws Exception {
        // The password sent with the read request must be ignored: an unknown key returns an empty
        // password field.
        assertTrue(page("extraire.do?userName=" + cle + "&password=saisie").contains("name=\"password\" value=\"\""));
    }

    @Test
    public void cleVideRepondEchecEtNeStockeRien() throws Exception {
        // An empty key must produce the failure page; the count below looks the row up by value,
        // since the key is empty.
        assertTrue(page("ecrire.do?userName=&password=" + cle).contains("Échec"));
        assertEquals(0, lignes(cle));
    }
}
