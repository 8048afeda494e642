/*
 * Reports a string type; WorkDetailsLink fixes it from a VsusItem value.
 */
package branolor.bd.mwcs.data.question;

public interface UrlSource {
    String getType();
}
