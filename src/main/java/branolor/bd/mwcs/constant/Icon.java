package branolor.bd.mwcs.constant;

/**
 * DELETE's key has an "_icon" suffix but TICK's does not.
 */
public enum Icon {

    TICK("tick", "Tick icon"),
    DELETE("delete_icon", "Delete icon"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private Icon(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
