/*
 * Lets the user pick a text size with a seek bar, previews it live, and saves it when the drag
 * ends. The stored size in app.userFontSize is mapped linearly onto the bar's progress between the
 * minimum and maximum sizes that ViewStyler returns. The inverse mapping turns each progress
 * change back into a size. Call order matters: onAttach stores the activity, onCreateView uses it
 * to find the views and the application object, and onActivityCreated then reads and binds
 * everything.
 */
package branolor.bd.mwcs.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.database.ViewStyler;

public class FontSizeFragment extends Fragment {

    private MWCSGlobal          app;
    private Activity            activity;
    private ImageView           backButton;
    private TextView	        sampleText;
    private TextView	        previewText;
    private SeekBar	            sizeSeekBar;
    private TextView	        minLabel;
    private TextView	        maxLabel;
    private SettingsStore       settings;
    private SharedPreferences   prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Placeholder only; onActivityCreated replaces it with the index from ViewStyler before the
     * bounds are computed.
     */
    private int                 defaultIndex    = 2;
	private float               minSize         = 0;
	private float               maxSize         = 0;
	/**
	 * Holds a size in pixels, since every setTextSize call here uses COMPLEX_UNIT_PX; the 14 is
	 * overwritten by app.userFontSize before any use.
	 */
	private float               currentSize     = 14;
	private int                 currentProgress = 0;
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Any exception is printed and the remaining steps are skipped, so a failure here leaves
		// the seek bar and back button without listeners.
		try {
			super.onActivityCreated(savedInstanceState);

			settings = new SettingsStore();
			prefs = getActivity().getSharedPreferences("bdMWCSApp", Context.MODE_PRIVATE);
			prefsEditor = prefs.edit();
			
			defaultIndex = ViewStyler.getFontSizeIndex(activity);
			
			minSize = ViewStyler.getMinSize(activity, defaultIndex);
			maxSize = ViewStyler.getMaxSize(activity, defaultIndex);
		
			// Map the current font size onto the seek bar range
			currentSize = app.userFontSize;
			// Example: min 10, max 30, bar max 100, current 15 gives (5 * 100) / 20 = 25. If max
			// equals min, the float division yields infinity or NaN, which the int cast turns into
			// Integer.MAX_VALUE or 0.
			currentProgress = (int)(((currentSize - minSize) * sizeSeekBar.getMax()) / (maxSize - minSize));
			
            // Style and resize text
            ViewStyler.styleTitle(this, sampleText);
            // The preview starts at the saved size, and each end label is drawn at the size it
            // stands for.
            previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
            minLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize);
            maxLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxSize);
			sizeSeekBar.setProgress(currentProgress);
			
			// The listener is attached after the initial setProgress, so that call does not
			// recompute currentSize from the truncated int progress. The exact stored value
			// survives until the user drags.
			sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// This is the inverse of the mapping above: progress 25 gives 10 + 20 * 25 /
					// 100 = 15. The product is a float, so no integer truncation occurs.
					currentSize = minSize + ((maxSize - minSize) * progress / seekBar.getMax());
					previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
				}

				@Override
				public void onStartTrackingTouch(SeekBar arg0) {}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// The size is written only when the drag ends, not on every progress step, so
					// intermediate sizes are previewed but never stored.
					prefsEditor.putFloat("userFontSize", currentSize);
					prefsEditor.commit();
					// Updating the global lets other screens read the new size without reloading
					// preferences.
					app.userFontSize = currentSize;
				    ((MainActivity)activity).setNavigationState(false);
				}});
			
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    ((MainActivity)activity).openDrawer();
				}
			});
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        
        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // The host must be a MainActivity, because the listeners cast this reference;
            // onCreateView also needs it to be set first.
            this.activity = activity;
        }       
        
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_font_size, container, false);
            
            backButton = (ImageView)rootView.findViewById(R.id.back);
            
            app = (MWCSGlobal)activity.getApplicationContext();
            sampleText = (TextView) rootView.findViewById(R.id.sample_text);
            previewText = (TextView) rootView.findViewById(R.id.preview_text);
            sizeSeekBar = (SeekBar) rootView.findViewById(R.id.seek);
            minLabel = (TextView) rootView.findViewById(R.id.min_size);
            maxLabel = (TextView) rootView.findViewById(R.id.max_size);
            
            return rootView;
        }
        
        
}
