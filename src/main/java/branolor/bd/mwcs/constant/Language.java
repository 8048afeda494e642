/*
 * Lists the supported UI languages, each with a locale-style code and a display name written in
 * that language. fromValue resolves a stored code and getAll supplies every option, for example to
 * a picker.
 */
package branolor.bd.mwcs.constant;

import java.util.Arrays;
import java.util.List;

public enum Language {

    /**
     * Codes use an underscore between language and region.
     */
    ZH_TW("zh_TW", "繁體中文"),
    EN("en", "English"),
    ZH_CH("zh_CN", "简体中文"),
    ;

    // region Instance Properties
    private String value;
    private String label;
    // endregion

    // region Constructor
    Language(String value, String label) {
        this.value = value;
        this.label = label;
    }
    // endregion

    // region Getters
    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
    // endregion

    // region Static methods
    public static Language fromValue(String value) {
        // fromValue("en") returns EN; "EN" or "zh-TW" throws, since matching is exact.
        for (Language language : Language.values()) {
            if (String.valueOf(language.getValue()).equals(value)) {
                return language;
            }
        }
        throw new EnumConstantNotPresentException(
                Language.class, String.valueOf(value));
    }

    public static List<Language> getAll() {
        // Arrays.asList wraps a fresh array from values(), so callers can replace elements but not
        // add or remove them, and changes never reach the enum.
        return Arrays.asList(Language.values());
    }
    // endregion

}
