package branolor.bd.mwcs.constant;

/**
 * One-letter codes: "S", "C" and "I".
 */
public enum SearchType {

    SCENARIO_SEARCH("S", "Scenario"),
    CATEGORY_SEARCH("C", "Category"),
    ITEM_SEARCH("I", "Item"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private SearchType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
