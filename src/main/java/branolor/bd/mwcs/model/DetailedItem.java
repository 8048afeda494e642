package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.data.question.Classified;

public class DetailedItem implements Classified {
    private int code = 1;
    private String label = "";
    private String subtitle = "";
    private String notes = "";
    private String region = "";
    private String district = "";
    private String street = "";
    private String postcode = "";
    private QuestionPart category = null;
    @Override
    public int getCode() {return code;}
    @Override
    public QuestionPart getCategory() {return category;}
    public String getSubtitle() {return subtitle;}
    public String getPostcode() {return postcode;}
    public String getStreet() {return street;}
    public String getRegion() {return region;}
    public String getNotes() {return notes;}
    public String getLabel() {return label;}
    public String getDistrict() {return district;}
    public void setSubtitle(String subtitle) {this.subtitle = subtitle;}
    public void setPostcode(String postcode) {this.postcode = postcode;}
    public void setCode(int code) {this.code = code;}
    public void setStreet(String street) {this.street = street;}
    public void setRegion(String region) {this.region = region;}
    public void setNotes(String notes) {this.notes = notes;}
    public void setLabel(String label) {this.label = label;}
    // Ignores its argument.
    public void setLegacy(String legacy) {}
    public void setCategory(QuestionPart category) {this.category = category;}
    public void setDistrict(String district) {this.district = district;}
}
