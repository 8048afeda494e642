/*
 * Checks how the app picks its language on start. A zh-rTW device starts in zh_TW, which is also
 * stored under "lang" in the bdMWCSApp preferences. An unsupported locale such as fr falls back to
 * "en". A language already saved there wins over the device. Each test sets the locale with
 * Robolectric qualifiers and reads MWCSGlobal.currentLanguage after startApp.
 */
package branolor.bd.mwcs;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

public class LanguageAtStartTest extends AppTestBase {

    private MWCSGlobal app() {
        return (MWCSGlobal) RuntimeEnvironment.getApplication();
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void aTraditionalChineseDeviceStartsInTraditionalChinese() {
        startApp();
        assertEquals("zh_TW", app().currentLanguage);
        assertEquals("zh_TW", app().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE).getString("lang", ""));
    }

    @Test
    @Config(qualifiers = "fr")
    public void anotherLanguageStartsInTheDefault() {
        startApp();
        assertEquals("en", app().currentLanguage);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void theSavedLanguageWinsOverTheDevice() {
        // commit writes at once, so the saved value is in place before startApp reads it.
        app().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE).edit().putString("lang", "zh_CN").commit();
        startApp();
        assertEquals("zh_CN", app().currentLanguage);
    }
}
