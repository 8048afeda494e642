/*
 * Pairs an int code and a QuestionPart category, both reported through Classified, with a list of
 * Contact entries kept under the name photos.
 */
package branolor.bd.mwcs.model;

import java.util.ArrayList;

import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.data.question.Classified;

public class GroupedItem implements Classified {
    /**
     * Has no initializer, so it defaults to 0, unlike DetailedItem and TypedItem, whose codes
     * start at 1.
     */
    private int code;
    /**
     * Defaults to null until setCategory runs.
     */
    private QuestionPart category;
    private ArrayList<Contact> photos = new ArrayList<Contact>();
    @Override
    public int getCode() {return code;}
    @Override
    public QuestionPart getCategory() {return category;}
    public ArrayList<Contact> getPhotos() {return photos;}
    public void setCode(int code) {this.code = code;}
    public void setPhotos(ArrayList<Contact> photos) {this.photos = photos;}
    public void setCategory(QuestionPart category) {this.category = category;}
}
