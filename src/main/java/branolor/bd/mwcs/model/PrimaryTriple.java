package branolor.bd.mwcs.model;

public class PrimaryTriple {
    private String primary = "";
    private String secondary = "";
    private String tertiary = "";
    public PrimaryTriple() {}
    public String getTertiary() {return tertiary;}
    public String getPrimary() {return primary;}
    public String getSecondary() {return secondary;}
    public void setTertiary(String tertiary) {this.tertiary = tertiary;}
    public void setPrimary(String primary) {this.primary = primary;}
    public void setSecondary(String secondary) {this.secondary = secondary;}
}
