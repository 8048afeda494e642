package branolor.bd.mwcs.f.callback;

public interface Callback {

    /**
     * Accepts a key and a value.
     */
    void accept(String caption, String image);
}
