/*
 * Handles GET and PUT form requests by building a ChoiceBean from the "nom" and "id" parameters,
 * then, depending on the "submit" value, saving it through LireEcrire, looking up the stored name
 * for its key, or echoing it back. Each path forwards to /formulaire1.jsp, and database failures
 * surface as IOException.
 */
package exo1;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AfficheChoixServlet extends HttpServlet {

	
	@Override
	protected final void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		process(req, resp);
	}

	@Override
	protected final void doPut(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		process(req, resp);
	}
	
	private final void process(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		final String nom = req.getParameter("nom");
		final String cle = req.getParameter("id");
		final String action = req.getParameter("submit");
		final ChoiceBean choice = new ChoiceBean();
		
		// Missing or empty parameters leave the bean field unset, so a blank id fails the key
		// checks below.
		if (nom!=null && !nom.isEmpty()) {
			choice.setName(nom);
		}
		if (cle!=null && !cle.isEmpty()) {
			choice.setCle(cle);
		}
		
		if ("ajouter".equals(action) && choice.getCle()!=null && !choice.getCle().isEmpty()) {
				// write data
				try {
					Class.forName("com.mysql.jdbc.Driver");
					LireEcrire.writeData(choice);
				} catch (Exception e) {
					throw new IOException(e);
				}
				// This branch forwards without setting the "choice" attribute.
				getServletContext().getRequestDispatcher("/formulaire1.jsp").forward(req, resp); // Permet d'aller dans un fichier
		} else if ("lire".equals(action) && choice.getCle()!=null && !choice.getCle().isEmpty()) {
			// lire la clee
			ChoiceBean choix;
			// read data
			try {
				Class.forName("com.mysql.jdbc.Driver");
				choix = LireEcrire.readData(choice);
			} catch (Exception e) {
				throw new IOException(e);
			}
			// readData returns a new bean whose name is an empty string when no row matches, so an
			// unknown id shows a blank name.
			req.setAttribute("choice", choix);
			getServletContext().getRequestDispatcher("/formulaire1.jsp").forward(req, resp);
		} else {
				// Reached for any other action or a blank key; the page gets the request values
				// back.
				req.setAttribute("choice", choice);
				getServletContext().getRequestDispatcher("/formulaire1.jsp").forward(req, resp);
		}
	}
}
