/*
 * Holds the names of the stored settings and the default language, and reads the installed version
 * name from the package manager.
 */
package branolor.bd.mwcs.detail;

import android.content.Context;
import android.content.pm.PackageManager;

import branolor.bd.mwcs.constant.Language;

public class SettingsStore {
    public final String languageKey = "lang";
    public final String readAppDescKey = "isReadAppDesc";
    public final String readDisclaimerKey = "isReadDisclaimer";
    public final String userFontSizeKey = "userFontSize";
    public final String defaultLanguage = Language.EN.getValue();

    // the installed version, which is also the version of the bundled database
    public String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the version is "".
            return "";
        }
    }

    public String getFooterText(Context context) {
        // The footer is the version after one leading space.
        return " " + getVersion(context);
    }
}
