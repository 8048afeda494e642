/*
 * Holds a title with an int code and a QuestionPart category reported through Classified; the code
 * starts at 1 and the category at null, so getCategory returns null until setCategory runs.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.data.question.Classified;

public class TypedItem implements Classified {
    private int code = 1;
    private String title = "";
    private QuestionPart category = null;
    @Override
    public int getCode() {return code;}
    @Override
    public QuestionPart getCategory() {return category;}
    public String getTitle() {return title;}
    public void setCode(int code) {this.code = code;}
    // Ignores its argument.
    public void ignoreQueNo(String legacy) {}
    public void setTitle(String title) {this.title = title;}
    public void setCategory(QuestionPart category) {this.category = category;}
}
