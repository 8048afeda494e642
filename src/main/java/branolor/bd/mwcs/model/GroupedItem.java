package branolor.bd.mwcs.model;

import java.util.ArrayList;

import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.data.question.Classified;

public class GroupedItem implements Classified {
    private int code;
    private QuestionPart category;
    private ArrayList<Contact> children = new ArrayList<Contact>();
    @Override
    public int getCode() {return code;}
    @Override
    public QuestionPart getCategory() {return category;}
    public ArrayList<Contact> getChildren() {return children;}
    public void setCode(int code) {this.code = code;}
    public void setChildren(ArrayList<Contact> children) {this.children = children;}
    public void setCategory(QuestionPart category) {this.category = category;}
}
