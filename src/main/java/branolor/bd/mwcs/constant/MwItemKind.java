package branolor.bd.mwcs.constant;

/**
 * Shares the "mwItem" key with ListItemType.MW_CLASS_ITEM.
 */
public enum MwItemKind {

    MW_ITEM("mwItem", "Minor Work Item"),
    NOT_MW_ITEM("notMWItem", "Non-Minor Work Item"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private MwItemKind(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
