package branolor.bd.mwcs.constant;

/**
 * Lowercase extensions without a leading dot, e.g. "pdf", not ".pdf".
 */
public enum FileExtension {

    PDF("pdf", "PDF file extension"),
    PNG("png", "PNG file extension"),
    JPG("jpg", "JPG file extension"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private FileExtension(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
