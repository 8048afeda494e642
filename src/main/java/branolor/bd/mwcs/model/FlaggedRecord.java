package branolor.bd.mwcs.model;

public class FlaggedRecord {
    private String first = "";
    private String second = "";
    private String third = "";
    private String fourth = "";
    private String fifth = "";
    private boolean enabled = false;
    public FlaggedRecord() {}
    public String getFourth() {return fourth;}
    public String getThird() {return third;}
    public String getFirst() {return first;}
    public String getFifth() {return fifth;}
    public String getSecond() {return second;}
    public boolean isEnabled() {return enabled;}
    public void setFourth(String fourth) {this.fourth = fourth;}
    public void setThird(String third) {this.third = third;}
    public void setFirst(String first) {this.first = first;}
    public void setEnabled(boolean enabled) {this.enabled = enabled;}
    public void setFifth(String fifth) {this.fifth = fifth;}
    public void setSecond(String second) {this.second = second;}
}
