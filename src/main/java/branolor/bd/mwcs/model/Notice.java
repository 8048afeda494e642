/*
 * Holds one notice: its name, title, content, icon name and an address for more details.
 */
package branolor.bd.mwcs.model;

public class Notice {
    /**
     * Every field starts as "", so a getter returns null only when null was set.
     */
    private String name = "";
    private String title = "";
    private String content = "";
    private String icon = "";
    private String moreDetailUrl = "";

    public String getName() {return name;}
    public String getTitle() {return title;}
    public String getContent() {return content;}
    /**
     * getContent and getDescription return the same field.
     */
    public String getDescription() {return content;}
    /**
     * The image name is the icon field, and the address is moreDetailUrl.
     */
    public String getImageName() {return icon;}
    public String getUrl() {return moreDetailUrl;}
    public void setName(String name) {this.name = name;}
    public void setTitle(String title) {this.title = title;}
    public void setContent(String content) {this.content = content;}
    public void setIcon(String icon) {this.icon = icon;}
    public void setMoreDetailUrl(String moreDetailUrl) {this.moreDetailUrl = moreDetailUrl;}
}
