/*
 * Names the three minor works classes plus DEW, each with a string key. getAll returns every class
 * in declaration order.
 */
package branolor.bd.mwcs.constant;

import java.util.Arrays;
import java.util.List;

public enum MwClass {

    CLASS_I("classI", "Minor Works Class I"),
    CLASS_II("classII", "Minor Works Class II"),
    CLASS_III("classIII", "Minor Works Class III"),
    DEW("dew", "DEW"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private MwClass(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

    public static List<MwClass> getAll() {
        // Returns a fixed-size list over a fresh array; adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(MwClass.values());
    }

}
