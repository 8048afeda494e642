package branolor.bd.mwcs.constant;

public enum WorkType {

    MW("mw", "Minor Works Item"),
    DEW("dew", "Designated Exempted Works"),
    /**
     * PBW's key is "mafvs", not "pbw".
     */
    PBW("mafvs", "PBW Minor Works Item"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private WorkType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
