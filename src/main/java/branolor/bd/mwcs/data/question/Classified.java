/*
 * Exposes an integer code and a QuestionPart category that item models report.
 */
package branolor.bd.mwcs.data.question;

import branolor.bd.mwcs.constant.QuestionPart;

public interface Classified {
    int getCode();
    QuestionPart getCategory();
}
