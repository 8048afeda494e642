/*
 * Holds state shared across activities: the database helper, counts, font sizes, the current
 * language and boolean read and version flags. StartActivity fills it and MainActivity saves and
 * restores it; after a configuration change currentLanguage is passed to LocaleUtils.setLocale
 * again.
 */
package branolor.bd.mwcs;

import android.app.Application;
import android.content.res.Configuration;

import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.LocaleUtils;

public class MWCSGlobal extends Application {

	public DatabaseHelper database;

	public int scenarioCount;
	public int categoryItemCount;
	public int itemCount;
	public int dewItemCount;
	public int savedRecordCount;
	public float defaultFontSize = 17;
	public float userFontSize = 17;
	public String currentLanguage;
	public boolean isReadWelcome;
	public boolean isReadDisclaimer;
	public boolean isReadAppDesc;
	public boolean isCheckedVersion;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		LocaleUtils.setLocale(this.getResources(), currentLanguage);
	}
}
