package branolor.bd.mwcs.callback;

/**
 * Callback receiving two string values.
 */
public interface PairCallback {

    /**
     * Accept two string values.
     *
     * @param caption The caption of the image.
     * @param image   The image's drawable name.
     */
    void accept(String caption, String image);
}
