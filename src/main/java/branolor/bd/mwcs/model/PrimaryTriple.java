/*
 * Holds name, title and icon strings, each starting empty and changed only through its setter; the
 * icon is a string name here, not an Integer.
 */
package branolor.bd.mwcs.model;

public class PrimaryTriple {
    private String name = "";
    private String title = "";
    private String icon = "";
    public PrimaryTriple() {}
    public String getIcon() {return icon;}
    public String getName() {return name;}
    public String getTitle() {return title;}
    public void setIcon(String icon) {this.icon = icon;}
    public void setName(String name) {this.name = name;}
    public void setTitle(String title) {this.title = title;}
}
