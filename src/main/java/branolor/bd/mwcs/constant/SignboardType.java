/*
 * Names the six signboard placements, from projecting and wall signs to roof, on-grade, spread
 * footing and canopy mounting. Each constant maps to a "signboard"-prefixed key through getValue.
 */
package branolor.bd.mwcs.constant;

public enum SignboardType {

    SIGNBOARD_PROJECT("signboardProj", "Projecting signboard"),
    SIGNBOARD_WALL("signboardWall", "Wall signboard (including shopfront signboard)"),
    SIGNBOARD_ROOF("signboardRoof", "Signboard on roof of a building"),
    /**
     * Ground-fixed signs without a spread footing; SIGNBOARD_FOOTING covers those with one.
     */
    SIGNBOARD_FLOOR("signboardFloor", "Outdoor signboard fixed on-grade (other than construction of the spread footing)"),
    SIGNBOARD_FOOTING("signboardFooting", "Outdoor signboard with a spread footing"),
    SIGNBOARD_CANOPY("signboardCanopy", "Signboard on or hung underneath the soffit of a balcony or canopy");

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private SignboardType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
