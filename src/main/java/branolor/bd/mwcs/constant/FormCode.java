package branolor.bd.mwcs.constant;

/**
 * Each key equals its constant name, so name() and getValue() return the same text.
 */
public enum FormCode {

    MW01("MW01", "MW01"),
    MW02("MW02", "MW02"),
    MW03("MW03", "MW03"),
    MW04("MW04", "MW04"),
    MW05("MW05", "MW05"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private FormCode(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
