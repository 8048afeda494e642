/*
 * Reads and replaces a string name through a getter and setter pair.
 */
package branolor.bd.mwcs.data.question;

public interface Named {
    String getName();
    void setName(String name);
}
