/*
 * Reports a string type; DetailsLink and FormEntries fix it from HmwvsItem values.
 */
package branolor.bd.mwcs.data.question;

public interface TextSource {
    String getType();
}
