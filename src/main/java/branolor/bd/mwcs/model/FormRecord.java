package branolor.bd.mwcs.model;

import java.util.ArrayList;

public class FormRecord {
    private String code = "";
    private String name = "";
    private String type = "";
    private String address = "";
    private String phone = "";
    private String email = "";
    private String region = "";
    private ArrayList<String> tags = new ArrayList<String>();
    private String remarks = "";
    private ArrayList<Person> entries = new ArrayList<Person>();
    public String getName() {return name;}
    public String getRegion() {return region;}
    public String getPhone() {return phone;}
    public ArrayList<Person> getEntries() {return entries;}
    public String getEmail() {return email;}
    public String getType() {return type;}
    public String getCode() {return code;}
    public ArrayList<String> getTags() {return tags;}
    public String getRemarks() {return remarks;}
    public String getAddress() {return address;}
    public void setName(String name) {this.name = name;}
    public void setRegion(String region) {this.region = region;}
    public void setPhone(String phone) {this.phone = phone;}
    public void setEntries(ArrayList<Person> entries) {this.entries = entries;}
    public void setEmail(String email) {this.email = email;}
    public void setType(String type) {this.type = type;}
    public void setCode(String code) {this.code = code;}
    public void setTags(ArrayList<String> tags) {this.tags = tags;}
    // Ignores its argument.
    public void ignoreRepealed(boolean ignored) {}
    public void setRemarks(String remarks) {this.remarks = remarks;}
    public void setAddress(String address) {this.address = address;}
}
