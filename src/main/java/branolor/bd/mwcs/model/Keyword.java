/*
 * Holds one keyword search entry: the searched type, the item name, the keyword text and the title
 * and subtitle shown in the list.
 */
package branolor.bd.mwcs.model;

public class Keyword {
    /**
     * Every field starts as "", so a getter returns null only when null was set.
     */
    private String searchedItem = "";
    private String itemName = "";
    private String keyword = "";
    private String title = "";
    private String subtitle = "";

    /**
     * The type and name getters read searchedItem and itemName under different names.
     */
    public String getType() {return searchedItem;}
    public String getName() {return itemName;}
    public String getKeyword() {return keyword;}
    public String getTitle() {return title;}
    public String getSubtitle() {return subtitle;}
    public void setSearchedItem(String searchedItem) {this.searchedItem = searchedItem;}
    public void setItemName(String itemName) {this.itemName = itemName;}
    public void setKeyword(String keyword) {this.keyword = keyword;}
    public void setTitle(String title) {this.title = title;}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
}
