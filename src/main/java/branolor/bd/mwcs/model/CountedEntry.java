/*
 * Holds a label and an optional Integer icon, both fixed by the constructor, and always reports
 * itself as a header through Flagged.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.data.question.Flagged;

public class CountedEntry implements Flagged {
    /**
     * Keeps whatever the constructor received, so it stays null when no icon is passed.
     */
    private Integer icon = null;
    private String label = "";
    public CountedEntry(String label, Integer icon) {
        this.label = label;
        this.icon = icon;
    }
    @Override
    public boolean isHeader() {return true;}
    public Integer getIcon() {return icon;}
    public String getLabel() {return label;}
}
