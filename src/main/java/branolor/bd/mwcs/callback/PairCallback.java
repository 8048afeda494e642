package branolor.bd.mwcs.callback;

/**
 * Callback receiving two string values.
 */
public interface PairCallback {

    /**
     * Accept two string values.
     *
     * @param first  The first value.
     * @param second The second value.
     */
    void accept(String first, String second);
}
