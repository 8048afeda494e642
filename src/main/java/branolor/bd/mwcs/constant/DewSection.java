/*
 * Lists the header and content pairs of a DEW page's image, notice and description blocks. Each
 * constant's key is read through getValue.
 */
package branolor.bd.mwcs.constant;

public enum DewSection {

    IMAGE_HEADER("imageHeader", "Reference Image Header"),
    IMAGE_CONTENT("imageContent", "Reference Image Content"),

    /**
     * The notice pair reuses the "infoHeader" and "infoContent" keys, so a key alone does not tell
     * which constant produced it.
     */
    NOTICE_HEADER("infoHeader", "DEW Notice Header"),
    NOTICE_CONTENT("infoContent", "DEW Notice Content"),

    DESCRIPTION_HEADER("descriptionHeader", "DEW Description Header"),
    DESCRIPTION_CONTENT("descriptionContent", "DEW Description Content"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private DewSection(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
