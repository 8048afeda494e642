package branolor.bd.mwcs.data.question;

import branolor.bd.mwcs.constant.QuestionPart;

public interface Classified {
    public abstract int getCode();
    public abstract QuestionPart getCategory();
}
