/*
 * Holds an int id and three strings (created time, description, type) behind plain getters and
 * setters; every field starts at zero or empty, so a fresh instance returns no nulls.
 */
package branolor.bd.mwcs.model;

public class CodedItem {
    private int id = 0;
    private String createdTime = "";
    private String description = "";
    private String type = "";
    public String getCreatedTime() {return createdTime;}
    public int getId() {return id;}
    public String getDescription() {return description;}
    public String getType() {return type;}
    public void setCreatedTime(String createdTime) {this.createdTime = createdTime;}
    public void setId(int id) {this.id = id;}
    public void setDescription(String description) {this.description = description;}
    public void setType(String type) {this.type = type;}
}
