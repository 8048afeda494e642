/*
 * Holds one option: a label and description, a colour string, an item name and a result type and
 * class.
 */
package branolor.bd.mwcs.model;

public class OptionItem {
    /**
     * Every field starts as "", so a getter returns null only when null was set.
     */
    private String label = "";
    private String description = "";
    /**
     * The colour defaults to "#000000", which is black, when none is set.
     */
    private String color = "#000000";
    private String itemName = "";
    private String resultType = "";
    private String itemClass = "";

    public String getLabel() {return label;}
    public String getDescription() {return description;}
    public String getColor() {return color;}
    public String getItemName() {return itemName;}
    public String getResultType() {return resultType;}
    public String getItemClass() {return itemClass;}
    public void setLabel(String label) {this.label = label;}
    public void setDescription(String description) {this.description = description;}
    public void setColor(String color) {this.color = color;}
    public void setItemName(String itemName) {this.itemName = itemName;}
    public void setResultType(String resultType) {this.resultType = resultType;}
    public void setItemClass(String itemClass) {this.itemClass = itemClass;}
}
