/*
 * Names the items on a household validation scheme page, each tied to a string key. getValue
 * yields the key, and fromValue maps a key back to its constant by linear search.
 */
package branolor.bd.mwcs.constant;

public enum HmwvsItem {

    INFO_CONTENT("infoContent", "HMWVS Info Content"),
    HMWVS_LIST_ITEM("HMWVSListItem", "HMWVS List Item"),
    FORM_HEADER("formHeader", "Form Header"),
    FORM_CONTENT("formContent", "Form Content"),

    DETAILS_URL("detailsUrl", "Details URL"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private HmwvsItem(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

    // region Static methods
    public static HmwvsItem fromValue(String value) {
        // Scans constants in declaration order, so fromValue("formHeader") returns FORM_HEADER on
        // the third check.
        for (HmwvsItem type : HmwvsItem.values()) {
            if (String.valueOf(type.getValue()).equals(value)) {
                return type;
            }
        }
        // Any unknown key throws, including case variants such as "hmwvslistitem" and null, which
        // appears in the message as "null".
        throw new EnumConstantNotPresentException(
                HmwvsItem.class, String.valueOf(value));
    }
    // endregion

}
