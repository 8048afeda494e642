/*
 * Tests the singleton DatabaseHelper under a Robolectric application: a first open loads the
 * bundled database, saved results outlive a bundled replacement triggered by an older stored
 * version, and the language suffix tracks the "lang" preference. Tests share the "bdMWCSApp"
 * preferences and the helper's static instance, so a test that changes either must reset it
 * itself.
 */
package branolor.bd.mwcs.database;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

import java.lang.reflect.Field;

import branolor.bd.mwcs.AppTestBase;

import static org.junit.Assert.assertEquals;

public class DatabaseHelperTest extends AppTestBase {

    /**
     * Every query here needs initDatabase after getInstance, so tests always open through this
     * helper.
     */
    private DatabaseHelper open() {
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        db.initDatabase();
        return db;
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartCopiesTheBundledDatabase() {
        DatabaseHelper db = open();
        // These counts are whatever the bundled database ships with, and they change if that asset
        // changes.
        assertEquals(13, db.countItemsInClassType("mw"));
        assertEquals(2, db.countItemsInClassType("dew"));
        assertEquals(2, db.countScenarios());
        assertEquals(3, db.countRootCategories());
        assertEquals(0, db.countSavedResults());
    }

    @Test
    public void savedResultsSurviveANewBundledVersion() throws Exception {
        DatabaseHelper db = open();
        db.saveItemSearchResult("mw2.6", "my rack", "I");
        db.close();
        // an older database is on the phone: the start replaces it with the bundled one
        prefs().edit().putString("dbVersion", "0.9").commit();
        // Clearing the private static instance by reflection makes the next open build a new
        // helper, so startup runs again with the stored version "0.9".
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = open();
        assertEquals(1, db.countSavedResults());
        // The saved row must still resolve to its item code after the replacement.
        assertEquals("mw2.6", db.getItemSearchItem(db.getSavedResults().get(0).getId()).getCode());
        assertEquals(13, db.countItemsInClassType("mw"));
    }

    @Test
    public void languageSuffixFollowsThePreference() {
        DatabaseHelper db = open();
        // With no "lang" preference stored, the suffix falls back to "en".
        assertEquals("en", db.getLangSuffix());
        prefs().edit().putString("lang", "zh_TW").commit();
        assertEquals("tc", db.getLangSuffix());
        // Category lookups use the current suffix, so this title comes from the "tc" text.
        assertEquals("窗戶", db.getCategory("cat_window").getTitle());
        prefs().edit().putString("lang", "zh_CN").commit();
        assertEquals("sc", db.getLangSuffix());
        prefs().edit().putString("lang", "en").commit();
        assertEquals("en", db.getLangSuffix());
    }
}
