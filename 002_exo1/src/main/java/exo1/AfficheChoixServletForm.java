package exo1;

import org.apache.struts.action.ActionForm;

/*
* Struts form bean: the key (userName) and the value (password) entered in the form.
 */
public class AfficheChoixServletForm extends ActionForm {

    /**
     * Struts fills these from request parameters whose names match the property names.
     */
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
