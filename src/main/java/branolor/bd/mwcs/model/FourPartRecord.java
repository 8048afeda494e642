/*
 * Holds four strings (name, title, short title and a details URL), each starting empty, so a read
 * before its setter runs returns an empty string rather than null.
 */
package branolor.bd.mwcs.model;

public class FourPartRecord {
    private String name = "";
    private String title = "";
    private String shortTitle = "";
    private String detailsUrl = "";
    public String getDetailsUrl() {return detailsUrl;}
    public String getName() {return name;}
    public String getShortTitle() {return shortTitle;}
    public String getTitle() {return title;}
    public void setDetailsUrl(String detailsUrl) {this.detailsUrl = detailsUrl;}
    public void setName(String name) {this.name = name;}
    public void setShortTitle(String shortTitle) {this.shortTitle = shortTitle;}
    public void setTitle(String title) {this.title = title;}
}
