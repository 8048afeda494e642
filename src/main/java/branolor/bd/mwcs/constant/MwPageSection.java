/*
 * Lists the header and content keys for a minor works page's image, info and form blocks. The
 * signboard variant adds one info content key.
 */
package branolor.bd.mwcs.constant;

public enum MwPageSection {

    IMAGE_HEADER("imageHeader", "Reference Image Header"),
    IMAGE_CONTENT("imageContent", "Reference Image Content"),

    INFO_HEADER("infoHeader", "MW Info Header"),
    INFO_CONTENT("infoContent", "MW Info Content"),
    /**
     * Used only for signboard items; other pages use INFO_CONTENT.
     */
    SIGNBOARD_INFO_CONTENT("signboardInfoContent", "Signboard MW Info Content"),

    FORM_HEADER("formHeader", "Form Header"),
    FORM_CONTENT("formContent", "Form Content"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private MwPageSection(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
