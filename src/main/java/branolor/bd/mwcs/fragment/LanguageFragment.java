/*
 * Lists the available languages and, on a tap, switches the app locale, saves the choice and
 * refreshes the screen's text. onActivityCreated builds a list of the Language values in the order
 * of Language.getAll, gives it to the adapter, and binds the click handlers. selectLanguage then
 * uses the tapped position as an index into that same list. The prefs editor is created in
 * onActivityCreated before the click listener is bound, so selectLanguage never runs without it.
 */
package branolor.bd.mwcs.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.constant.Language;
import branolor.bd.mwcs.fragment.adapter.LanguageAdapter;
import branolor.bd.mwcs.database.LocaleUtils;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.database.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class LanguageFragment extends Fragment {

    private MWCSGlobal          app;
    private Activity            activity;
    private ImageView           backButton;
    private ImageView		    bottomImage;
    private TextView	        titleView;
    private ListView	        listView;
    private LanguageAdapter     adapter;
    private ArrayList<String>   languageNames;
    private List<Language>      languages;
    private SettingsStore       settings;
    private SharedPreferences   prefs;
    private SharedPreferences.Editor prefsEditor;
	
    /**
     * Changes the language. The global and the locale are updated first. The choice is then saved
     * under "lang" in the "bdMWCSApp" preferences, the list is redrawn, and the title is reloaded
     * so it appears in the new locale. The position must be a valid index into languageNames.
     */
    private void selectLanguage(int position) {
        app.currentLanguage = languageNames.get(position);
        // Setting the locale on the resources first means the getString call below resolves in the
        // chosen language.
        LocaleUtils.setLocale(getResources(), app.currentLanguage);
        prefsEditor.putString("lang", app.currentLanguage);
        // commit writes synchronously, so the choice is stored before the UI refresh continues.
        prefsEditor.commit();
        // The list contents are unchanged; the call only makes the rows redraw under the new
        // locale.
        adapter.notifyDataSetChanged();
        titleView.setText(getString(R.string.title_usersettings_lang));
        ((MainActivity)activity).setNavigationState(true);
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);

			// Style the title
			ViewStyler.styleTitle(this, titleView);

            settings = new SettingsStore();
            prefs = getActivity().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
            prefsEditor = prefs.edit();
            
            // languageNames is built parallel to this list, so a list position maps straight to a
            // Language value.
            languages = Language.getAll();
            
			languageNames = new ArrayList<String>();
			for (Language lang : languages) {
				languageNames.add(lang.getValue());
			}
			
			// The adapter gets the same names list that selectLanguage indexes, so click positions
			// line up with displayed rows.
			adapter = new LanguageAdapter(activity, languageNames);
			listView.setAdapter(adapter);
			
			// The image is decoded at a requested 200 by 200; a null bitmap is ignored.
			Bitmap bitmap = BitmapLoader.decodeSampledBitmap(activity, R.drawable.scroll, 200,200);
			
			if (bitmap != null){
			    bottomImage.setImageBitmap(bitmap);
			}
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectLanguage(position);
				}
			});
			
			backButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			        ((MainActivity)activity).openDrawer();
			    }
			});
						
		} catch (Exception e) {
			// An exception is printed, and the later steps are skipped, so the list or buttons may
			// stay unbound.
			e.printStackTrace();
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for onCreateView and the click handlers, which cast it to MainActivity.
		this.activity = activity;
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_language, container, false);
		backButton = (ImageView)rootView.findViewById(R.id.lang_back);
        bottomImage = (ImageView)rootView.findViewById(R.id.lang_logo);
        app = (MWCSGlobal)activity.getApplicationContext();
        titleView = (TextView) rootView.findViewById(R.id.lang_title);
        listView = (ListView) rootView.findViewById(R.id.lang_list);
        
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The view is null-checked because it may never have been created; clearing the drawable
		// detaches the decoded bitmap.
		if (bottomImage != null) {
			bottomImage.setImageDrawable(null);
		}
			
	}	
	
}
