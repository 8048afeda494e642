/*
 * Distinguishes class list items from other list items by a string key. fromValue maps a stored
 * key back to its constant and getValue produces it.
 */
package branolor.bd.mwcs.constant;

public enum ListItemType {

    /**
     * Key "mwItem" is the same string MwItemKind.MW_ITEM uses.
     */
    MW_CLASS_ITEM("mwItem", "Class list item"),
    OTHER("otherItem", "Other item"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private ListItemType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

    // region Static methods
    public static ListItemType fromValue(String value) {
        for (ListItemType type : ListItemType.values()) {
            if (String.valueOf(type.getValue()).equals(value)) {
                return type;
            }
        }
        // Keys not in the table, e.g. "classItem", throw rather than defaulting to OTHER.
        throw new EnumConstantNotPresentException(
                ListItemType.class, String.valueOf(value));
    }
    // endregion

}
