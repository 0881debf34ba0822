/*
 * Plain bean holding one key and value pair; both fields start null and the setters accept any
 * value.
 */
package exo1;

/**
 * Couple clé / valeur saisi dans le formulaire.
 */
public class ChoiceBean {

    private String cle;
    private String name;

    public String getCle() {
        return cle;
    }

    public void setCle(String cle) {
        this.cle = cle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
