package branolor.bd.mwcs.model;

public class CodedItem {
    private int level = 0;
    private String code = "";
    private String label = "";
    private String description = "";
    public String getCode() {return code;}
    public int getLevel() {return level;}
    public String getLabel() {return label;}
    public String getDescription() {return description;}
    public void setCode(String code) {this.code = code;}
    public void setLevel(int level) {this.level = level;}
    public void setLabel(String label) {this.label = label;}
    public void setDescription(String description) {this.description = description;}
}
