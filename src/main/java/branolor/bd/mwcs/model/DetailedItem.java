/*
 * Stores string fields keyed by question number (title, option number, next question number,
 * selected answer, icon names) alongside an int code and a QuestionPart category that Classified
 * exposes; every string starts empty.
 */
package branolor.bd.mwcs.model;

import branolor.bd.mwcs.constant.QuestionPart;
import branolor.bd.mwcs.data.question.Classified;

public class DetailedItem implements Classified {
    /**
     * Starts at 1, not 0, so an instance whose code is never set still reports 1 through getCode.
     */
    private int code = 1;
    private String queNo = "";
    private String title = "";
    private String optionNo = "";
    private String nextQueNo = "";
    private String selectedAnswer = "";
    private String icon = "";
    private String buttonIcon = "";
    /**
     * Starts null, so getCategory returns null until setCategory runs; a switch on that null
     * category throws NullPointerException.
     */
    private QuestionPart category = null;
    @Override
    public int getCode() {return code;}
    @Override
    public QuestionPart getCategory() {return category;}
    public String getTitle() {return title;}
    public String getButtonIcon() {return buttonIcon;}
    public String getIcon() {return icon;}
    public String getNextQueNo() {return nextQueNo;}
    public String getOptionNo() {return optionNo;}
    public String getQueNo() {return queNo;}
    public String getSelectedAnswer() {return selectedAnswer;}
    public void setTitle(String title) {this.title = title;}
    public void setButtonIcon(String buttonIcon) {this.buttonIcon = buttonIcon;}
    public void setCode(int code) {this.code = code;}
    public void setIcon(String icon) {this.icon = icon;}
    public void setNextQueNo(String nextQueNo) {this.nextQueNo = nextQueNo;}
    public void setOptionNo(String optionNo) {this.optionNo = optionNo;}
    public void setQueNo(String queNo) {this.queNo = queNo;}
    // Ignores its argument.
    public void ignoreQuestionTitle(String legacy) {}
    public void setCategory(QuestionPart category) {this.category = category;}
    public void setSelectedAnswer(String selectedAnswer) {this.selectedAnswer = selectedAnswer;}
}
