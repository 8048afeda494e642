/*
 * Names the items on the unauthorised signboard validation page: an info block, four list entries
 * and a details link. getValue gives each key and fromValue maps a key back.
 */
package branolor.bd.mwcs.constant;

public enum VsusItem {

    INFO_CONTENT("infoContent", "VSUS Info Content"),
    VSUS_LIST_ITEM_SIGNBOARD("VSUSListItemSignboard", "VSUS List Item - Signboard"),
    VSUS_LIST_ITEM_HOW_TO_APPLY("VSUSListItemHowToApply", "VSUS List Item - How To Apply"),
    VSUS_LIST_ITEM_PROCEDURES("VSUSListItemProcedures", "VSUS List Item - Procedures"),
    VSUS_LIST_ITEM_NOTICES("VSUSListItemNotices", "VSUS List Item - Notices"),

    /**
     * Key "detailsUrl" equals HmwvsItem.DETAILS_URL, so the key alone does not say which scheme it
     * came from.
     */
    DETAILS_URL("detailsUrl", "Details URL"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private VsusItem(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

    // region Static methods
    public static VsusItem fromValue(String value) {
        for (VsusItem type : VsusItem.values()) {
            // Matching is exact and case-sensitive, so "VSUSListItemNotices" returns
            // VSUS_LIST_ITEM_NOTICES but "vsusListItemNotices" does not.
            if (String.valueOf(type.getValue()).equals(value)) {
                return type;
            }
        }
        // A miss, including null, throws EnumConstantNotPresentException rather than returning
        // null.
        throw new EnumConstantNotPresentException(
                VsusItem.class, String.valueOf(value));
    }
    // endregion

}
