package exo1;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/*
* Struts action that reads the value stored for the key entered in the form.
 */
public class ExtraireServletAction extends Action {

    //--------------------------------------------------------------------------
    // Private Constants
    //--------------------------------------------------------------------------
    private static final String SUCCESS = "success";
    private static final String FAILURE = "failure";
    //--------------------------------------------------------------------------
    // Public Methods
    //--------------------------------------------------------------------------

    /**
     * This is the main action called from the Struts framework.
     * @param mapping The ActionMapping used to select this instance.
     * @param form The optional ActionForm bean for this request.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are processing.
     */
    @Override
    public ActionForward execute( ActionMapping mapping, ActionForm form,
                                  HttpServletRequest request, HttpServletResponse response )
            throws Exception {
        // This action uses the same form class as the write action; its password field carries the
        // looked-up value back.
        AfficheChoixServletForm formulaire = (AfficheChoixServletForm) form;

        // Without a user name there is no key to look up, so nothing is read and "failure" is
        // returned.
        if ( (formulaire.getUserName() != null) &&
             !formulaire.getUserName().isEmpty()) {

            ChoiceBean choice = new ChoiceBean();
            choice.setCle(formulaire.getUserName());

            // Lire les données et les mettre dans l'instance d'AfficheChoixServletForm.
            Class.forName("org.apache.derby.jdbc.ClientDriver");
            // readData returns a bean or throws. An unknown key yields an empty name, so this
            // still forwards to "success" with an empty password.
            ChoiceBean choix = LireEcrire.readData(choice);
            formulaire.setPassword(choix.getName());

            return mapping.findForward( SUCCESS );
        }

        return mapping.findForward( FAILURE );
    }

}
