package branolor.bd.mwcs.model;

public class TripleRecord {
    private String first = "";
    private String second = "";
    private String third = "";
    public String getThird() {return third;}
    public String getFirst() {return first;}
    public String getSecond() {return second;}
    public void setThird(String third) {this.third = third;}
    // Ignores its argument.
    public void setLegacy(String ignored) {}
    public void setFirst(String first) {this.first = first;}
    public void setSecond(String second) {this.second = second;}
}
