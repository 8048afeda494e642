package branolor.bd.mwcs.model;

import java.util.ArrayList;

import branolor.bd.mwcs.constant.HmwvsItem;
import branolor.bd.mwcs.data.question.TextSource;

public class FormEntries implements TextSource {
    private String formContent = "";
    private ArrayList<Person> entries = new ArrayList<Person>();
    public FormEntries() {
        formContent = HmwvsItem.FORM_CONTENT.getValue();
    }
    @Override
    public String getText() {return formContent;}
    public ArrayList<Person> getEntries() {return entries;}
    public void setEntries(ArrayList<Person> sortedEntries) {
        this.entries = sortedEntries;
    }
}
