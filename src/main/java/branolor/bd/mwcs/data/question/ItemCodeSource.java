/*
 * Supplies a string item code; WorkLevelFilter implements it with its itemCode field.
 */
package branolor.bd.mwcs.data.question;

public interface ItemCodeSource {
    String getItemCode();
}
