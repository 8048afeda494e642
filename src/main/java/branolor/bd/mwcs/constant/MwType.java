/*
 * Names minor work types A to G, with each key equal to its single letter, e.g. getValue on C
 * returns "C".
 */
package branolor.bd.mwcs.constant;

public enum MwType {

    A("A", "Minor Work Type A"),
    B("B", "Minor Work Type B"),
    C("C", "Minor Work Type C"),
    D("D", "Minor Work Type D"),
    E("E", "Minor Work Type E"),
    F("F", "Minor Work Type F"),
    G("G", "Minor Work Type G"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private MwType(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
