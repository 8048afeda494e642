package branolor.bd.mwcs.model;

public class ValueRecord {
    private String primary = "";
    private String secondary = "";
    private String tertiary = "";
    public String getTertiary() {return tertiary;}
    public String getPrimary() {return primary;}
    public String getSecondary() {return secondary;}
    public void setTertiary(String tertiary) {this.tertiary = tertiary;}
    // The setLegacy* methods ignore their argument.
    public void setLegacyA(String unused) {}
    public void setPrimary(String primary) {this.primary = primary;}
    public void setLegacyB(String unused) {}
    public void setSecondary(String secondary) {this.secondary = secondary;}
    public void setLegacyC(String unused) {}
}
