/*
 * Names the two kinds of DEW intro entries and maps each to a string key. fromValue turns a stored
 * key back into its constant, and getValue goes the other way.
 */
package branolor.bd.mwcs.constant;

public enum DewIntroType {

    DEW_INTRO_CONTENT("dewIntroContent", "DEW intro content item"),
    DEW_INTRO_LIST("dewIntroListItem", "DEW intro list item"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private DewIntroType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

    // region Static methods
    public static DewIntroType fromValue(String value) {
        for (DewIntroType type : DewIntroType.values()) {
            // Comparison is exact and case-sensitive; a null argument never equals a key, so it
            // falls through to the throw.
            if (String.valueOf(type.getValue()).equals(value)) {
                return type;
            }
        }
        // An unmatched key raises an unchecked exception instead of returning null, e.g.
        // "dewIntroList" throws because the real key is "dewIntroListItem".
        throw new EnumConstantNotPresentException(
                DewIntroType.class, String.valueOf(value));
    }
    // endregion

}
