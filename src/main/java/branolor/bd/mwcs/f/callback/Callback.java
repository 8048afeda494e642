package branolor.bd.mwcs.f.callback;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Callback {

    /**
     * Accepts the caption and the drawable name of an image to show.
     */
    void accept(String caption, String image);
}
