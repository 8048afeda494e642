package branolor.bd.mwcs.constant;

/**
 * Keys for info pages. APP_DESC's key is the unshortened "appDescription".
 */
public enum InfoPage {

    APP_DESC("appDescription", "App Description"),
    DISCLAIMER("disclaimer", "Disclaimer"),
    TG_REMINDER("tgReminder", "Technical Guideline Reminder"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private InfoPage(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
