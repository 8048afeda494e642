/*
 * Holds the text fields of one record (code, class name, label, title, description, how-to-apply
 * text, contractor types, signboard name) plus a list of photo strings and a list of Person forms.
 * Every string starts empty and both lists start as new empty lists, so getters return null only
 * after a setter was given null.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class FormRecord {
    /**
     * Kept as a String here, unlike the int codes of the Classified models.
     */
    private String code = "";
    private String className = "";
    private String label = "";
    private String title = "";
    private String description = "";
    private String howToApply = "";
    private String contractorTypes = "";
    /**
     * setPhotos replaces this list with the caller's reference rather than a copy, so edits made
     * through either one are shared.
     */
    private ArrayList<String> photos = new ArrayList<String>();
    private String signboardName = "";
    /**
     * setForms likewise stores the caller's list itself, so getForms returns that same list.
     */
    private ArrayList<Person> forms = new ArrayList<Person>();
    public String getClassName() {return className;}
    public String getContractorTypes() {return contractorTypes;}
    public String getDescription() {return description;}
    public ArrayList<Person> getForms() {return forms;}
    public String getHowToApply() {return howToApply;}
    public String getLabel() {return label;}
    public String getCode() {return code;}
    public ArrayList<String> getPhotos() {return photos;}
    public String getSignboardName() {return signboardName;}
    public String getTitle() {return title;}
    public void setClassName(String className) {this.className = className;}
    public void setContractorTypes(String contractorTypes) {this.contractorTypes = contractorTypes;}
    public void setDescription(String description) {this.description = description;}
    public void setForms(ArrayList<Person> forms) {this.forms = forms;}
    public void setHowToApply(String howToApply) {this.howToApply = howToApply;}
    public void setLabel(String label) {this.label = label;}
    public void setCode(String code) {this.code = code;}
    public void setPhotos(ArrayList<String> photos) {this.photos = photos;}
    // Ignores its argument.
    public void ignoreRepealed(boolean ignored) {}
    public void setSignboardName(String signboardName) {this.signboardName = signboardName;}
    public void setTitle(String title) {this.title = title;}
}
