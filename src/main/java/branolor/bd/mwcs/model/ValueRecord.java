/*
 * Holds item name, subtitle and color strings, each starting empty and read back through its
 * getter; the description, signboard name and title methods take a string but store nothing, so
 * those values cannot be read later.
 */
package branolor.bd.mwcs.model;

public class ValueRecord {
    private String itemName = "";
    private String subtitle = "";
    private String color = "";
    public String getColor() {return color;}
    public String getItemName() {return itemName;}
    public String getSubtitle() {return subtitle;}
    public void setColor(String color) {this.color = color;}
    // The ignore* methods ignore their argument.
    public void ignoreDescription(String unused) {}
    public void setItemName(String itemName) {this.itemName = itemName;}
    public void ignoreSignboardName(String unused) {}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
    public void ignoreTitle(String unused) {}
}
