package exo1;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EcrireServletAction extends Action {
    /*
    * Struts action that stores the key/value pair entered in the form.
     */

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
        // The cast requires this action's mapping to bind AfficheChoixServletForm; any other form
        // class fails here with ClassCastException.
        AfficheChoixServletForm formulaire = (AfficheChoixServletForm) form;

        // The user name is the row key, so a null or empty one writes nothing and goes to the
        // "failure" forward.
        if ( (formulaire.getUserName() != null) &&
             !formulaire.getUserName().isEmpty()) {

            // Copier les données du formulaire dans un ChoiceBean.
            ChoiceBean choice = new ChoiceBean();
            choice.setCle(formulaire.getUserName());
            // An empty password is not copied, leaving the bean's name as ChoiceBean initialises
            // it.
            if (formulaire.getPassword() != null && !formulaire.getPassword().isEmpty())
                choice.setName(formulaire.getPassword());

            Class.forName("org.apache.derby.jdbc.ClientDriver");
            LireEcrire.writeData(choice);

            return mapping.findForward( SUCCESS );
        }

        return mapping.findForward( FAILURE );
    }

}
