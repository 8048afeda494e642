/*
 * Wraps a list of Person forms under a TextSource type that the constructor fixes to
 * HmwvsItem.FORM_CONTENT's value.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class FormEntries implements TextSource {
    private String type = "";
    private ArrayList<Person> forms = new ArrayList<Person>();
    public FormEntries() {
        type = HmwvsItem.FORM_CONTENT.getValue();
    }
    @Override
    public String getType() {return type;}
    public ArrayList<Person> getForms() {return forms;}
    /**
     * Stores the caller's list reference, so later changes to that list show through getForms.
     */
    public void setForms(ArrayList<Person> sortedEntries) {
        this.forms = sortedEntries;
    }
}
