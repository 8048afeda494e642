/*
 * Holds name, title and description strings, each starting empty and set through its own setter;
 * no getter returns anything passed to ignoreIcon.
 */
package branolor.bd.mwcs.model;

public class TripleRecord {
    private String name = "";
    private String title = "";
    private String description = "";
    public String getDescription() {return description;}
    public String getName() {return name;}
    public String getTitle() {return title;}
    public void setDescription(String description) {this.description = description;}
    // Ignores its argument.
    public void ignoreIcon(String ignored) {}
    public void setName(String name) {this.name = name;}
    public void setTitle(String title) {this.title = title;}
}
