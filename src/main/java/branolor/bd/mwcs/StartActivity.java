/*
 * Shows a startup logo and opens the database. After a one-second timer it loads counts, font
 * sizes, read flags and the app language into the shared MWCSGlobal, then starts MainActivity and
 * finishes. isReady makes the load run once. onPause cancels the timer and closes the database;
 * onResume reopens it and either restarts the timer or, if loading already finished, launches
 * MainActivity.
 */
package branolor.bd.mwcs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import branolor.bd.mwcs.constant.Language;
import branolor.bd.mwcs.constant.WorkType;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.LocaleUtils;
import branolor.bd.mwcs.database.ViewStyler;

import java.util.Locale;

public class StartActivity extends Activity {
    /**
     * Set only at the end of a completed load; guards both the load and the launch.
     */
    private boolean isReady = false;
    private ImageView logoView;
    private CountDownTimer countDownTimer;
    private MWCSGlobal app;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private SettingsStore defaults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup);
        // init view
        logoView = (ImageView) findViewById(R.id.startup_logo);

        // init settings
        defaults = new SettingsStore();
        // The same private preferences file supplies the read flags, saved font size and chosen
        // language used in onFinish.
        preferences = this.getSharedPreferences("bdMWCSApp", MODE_PRIVATE);
        editor = preferences.edit();

        // init shared values
        app = (MWCSGlobal) getApplicationContext();
        app.database = DatabaseHelper.getInstance(this);
        app.database.initDatabase();

        startCountdown();
    }

    private void startCountdown() {
        // onResume runs right after onCreate and calls this again, so the earlier timer is
        // cancelled to leave a single pending onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The interval equals the total length, so the timer only acts as a one-second delay
        // before onFinish.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long arg0) {
            }

            @Override
            public void onFinish() {
                if (!isReady) {
                    // check item counts
                    app.itemCount = app.database.countItemsInClassType(WorkType.MW.getValue());
                    app.dewItemCount = app.database.countItemsInClassType(WorkType.DEW.getValue());
                    app.scenarioCount = app.database.countScenarios();
                    app.categoryItemCount = app.database.countRootCategories();
                    app.savedRecordCount = app.database.countSavedResults();

                    // check version
                    app.isReadWelcome = false;
                    // These two flags are reset on every start and not read from preferences,
                    // unlike the two below.
                    app.isCheckedVersion = false;

                    // check app description
                    app.isReadAppDesc = preferences.getBoolean(defaults.readAppDescKey, false);

                    // check disclaimer
                    app.isReadDisclaimer = preferences.getBoolean(defaults.readDisclaimerKey, false);

                    // set defaults font size of current and setting
                    int idxFontSize = ViewStyler.getFontSizeIndex(StartActivity.this);
                    float defaultSize = ViewStyler.getFontSize(StartActivity.this, idxFontSize);
                    // With no saved value, userFontSize falls back to the size for the current
                    // font size index.
                    app.userFontSize = preferences.getFloat(defaults.userFontSizeKey, defaultSize);
                    idxFontSize = ViewStyler.getFontSizeIndex(StartActivity.this);
                    app.defaultFontSize = ViewStyler.getFontSize(StartActivity.this, idxFontSize);

                    // language settings
                    String dftLang = defaults.defaultLanguage;
                    // Chinese keeps the country, e.g. language zh with country TW gives zh_TW;
                    // other locales give only the language code, e.g. en.
                    String currLang = Locale.getDefault().getLanguage().equals("zh") ? Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() : Locale.getDefault().getLanguage();
                    // An empty code, or one equal to none of the EN, ZH_CH and ZH_TW values, is
                    // replaced by the default language.
                    if (currLang.equals("")) {
                        currLang = dftLang;
                    } else {
                        if (!(currLang.equals(Language.EN.getValue())
                                || currLang.equals(Language.ZH_CH.getValue())
                                || currLang.equals(Language.ZH_TW.getValue()))) {
                            currLang = dftLang;
                        }
                    }
                    // The detected language is stored only when none is saved yet, so a later
                    // device locale change does not replace the saved choice.
                    if (preferences.getString(defaults.languageKey, "").equals("")) {
                        editor.putString(defaults.languageKey, currLang);
                        editor.commit();
                    }
                    app.currentLanguage = preferences.getString(defaults.languageKey, currLang);
                    LocaleUtils.setLocale(StartActivity.this.getResources(), app.currentLanguage);
                    isReady = true;
                    launchMainActivity();
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDatabase();
        // Returning after the load finished launches MainActivity again; otherwise the countdown
        // cancelled in onPause is restarted.
        if (isReady) {
            launchMainActivity();
        } else {
            startCountdown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseDatabase();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    // memory release
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logoView != null) {
            // Drops the logo drawable so the view no longer holds its image after destruction.
            logoView.setImageDrawable(null);
        }
        releaseDatabase();
    }

    // database handling
    public void initDatabase() {
        // An existing helper is only reopened; if app or its helper is missing, one is obtained
        // and initialised the same way as in onCreate.
        if (app != null && app.database != null) {
            app.database.openDatabase();
        } else {
            if (app == null) {
                app = (MWCSGlobal) getApplicationContext();
            }
            app.database = DatabaseHelper.getInstance(this);
            app.database.initDatabase();
        }
    }

    public void releaseDatabase() {
        if (app != null && app.database != null) {
            app.database.close();
        }
    }

    // Launch the main activity
    private void launchMainActivity() {
        if (isReady) {
            Intent mainIntent = new Intent(StartActivity.this, MainActivity.class);
            // finish() removes this screen so back from MainActivity does not return here.
            // CLEAR_TOP clears activities above an existing MainActivity. NO_ANIMATION and
            // overridePendingTransition(0, 0) suppress the switch animation.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.startActivity(mainIntent);
            StartActivity.this.finish();
            overridePendingTransition(0, 0);
        }
    }
}
