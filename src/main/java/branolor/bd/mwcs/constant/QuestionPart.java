/*
 * Names the parts of a question; constants carry no fields, only identity.
 */
package branolor.bd.mwcs.constant;

public enum QuestionPart {

    QUESTION("question", "Question"),
    OPTION("option", "Option"),
    OPTION_HEADER("optionHeader", "Option Header"),
    PHOTO("photo", "Photo"),
    ;

    QuestionPart(String key, String label) {
    }

}
