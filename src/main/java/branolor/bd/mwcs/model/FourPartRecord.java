package branolor.bd.mwcs.model;

public class FourPartRecord {
    private String first = "";
    private String second = "";
    private String third = "";
    private String fourth = "";
    public String getFourth() {return fourth;}
    public String getFirst() {return first;}
    public String getThird() {return third;}
    public String getSecond() {return second;}
    public void setFourth(String fourth) {this.fourth = fourth;}
    public void setFirst(String first) {this.first = first;}
    public void setThird(String third) {this.third = third;}
    public void setSecond(String second) {this.second = second;}
}
