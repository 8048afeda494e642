/*
 * Lets an entry say whether it is a header; CountedEntry answers true, ItemEntry false.
 */
package branolor.bd.mwcs.data.question;

public interface Flagged {
    boolean isHeader();
}
