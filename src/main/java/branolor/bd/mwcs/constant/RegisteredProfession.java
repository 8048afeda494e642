/*
 * Lists the five registered professions, each with a camelCase key read through getValue, e.g.
 * "minorWorksContractors" for MINOR_WORKS_CONTRACTORS.
 */
package branolor.bd.mwcs.constant;

public enum RegisteredProfession {

    AUTHORIZED_PERSONS("authorizedPersons", "Authorized Persons"),
    STRUCTURAL_ENGINEERS("structuralEngineers", "Structural Engineers"),
    GENERAL_BUILDING_CONTRACTORS("generalBuildingContractors", "General Building Contractors"),
    SPECIALIST_CONTRACTORS("specialistContractors", "Specialist Contractors"),
    MINOR_WORKS_CONTRACTORS("minorWorksContractors", "Minor Works Contractors"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private RegisteredProfession(String value, String label) {
        // The key is fixed once the constant is built.
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
