/*
 * Applies a language code to app resources by turning it into a Locale and updating their
 * configuration.
 */
package branolor.bd.mwcs.database;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleUtils {

    // language is a constant.Language value: "en", "zh_TW" or "zh_CN"
    public static void setLocale(Resources resources, String language) {
        // With a null code the configuration is left untouched.
        if (language == null) {
            return;
        }
        String[] parts = language.split("_");
        // "zh_TW" becomes language zh with country TW, and "en" becomes a locale with a language
        // only.
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
