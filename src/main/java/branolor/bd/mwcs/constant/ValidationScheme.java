/*
 * Names the three validation schemes and gives each a camelCase key through getValue, e.g.
 * "householdValidation" for HMWVS.
 */
package branolor.bd.mwcs.constant;

public enum ValidationScheme {

    HMWVS("householdValidation", "Household Minor Works Validation Scheme"),
    VSUS("signboardValidation", "Validation Scheme for unauthorised signboards"),
    MAFVS("minorValidation", "Minor Validation"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private ValidationScheme(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
