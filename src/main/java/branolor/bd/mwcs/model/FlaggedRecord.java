/*
 * Holds name, title, label, color and keyword strings plus a repealed flag, all settable; strings
 * start empty and repealed starts false, so a record built with the no-argument constructor reads
 * as not repealed until setRepealed(true) is called.
 */
package branolor.bd.mwcs.model;

public class FlaggedRecord {
    private String name = "";
    private String title = "";
    private String label = "";
    private String color = "";
    private String keyword = "";
    private boolean repealed = false;
    public FlaggedRecord() {}
    public String getColor() {return color;}
    public String getLabel() {return label;}
    public String getName() {return name;}
    public String getKeyword() {return keyword;}
    public String getTitle() {return title;}
    public boolean isRepealed() {return repealed;}
    public void setColor(String color) {this.color = color;}
    public void setLabel(String label) {this.label = label;}
    public void setName(String name) {this.name = name;}
    public void setRepealed(boolean repealed) {this.repealed = repealed;}
    public void setKeyword(String keyword) {this.keyword = keyword;}
    public void setTitle(String title) {this.title = title;}
}
