package branolor.bd.mwcs.constant;

/**
 * Identifiers of outside apps, such as "com.whatsapp", stored exactly as the platform expects
 * them.
 */
public enum ExternalApp {

    WHATSAPP("com.whatsapp", "Whatsapp"),
    ADOBE_READER("com.adobe.reader", "Adobe Reader"),
    ;

    // region Instance Properties
    private String value;
    // endregion

    // region Constructor
    private ExternalApp(String value, String label) {
        this.value = value;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }
    // endregion

}
