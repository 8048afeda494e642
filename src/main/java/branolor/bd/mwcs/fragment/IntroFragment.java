/*
 * Shows an intro screen. The subtitle is sized at the user's pixel font size and the body and
 * footer at 90 percent of it. The footer is extended with text from SettingsStore, and the top
 * image is decoded at reduced size. The activity saved in onAttach is used by onCreateView to
 * cache views and the MWCSGlobal object. onActivityCreated uses those cached views, so it depends
 * on both earlier callbacks. onDestroy clears both image views.
 */
package branolor.bd.mwcs.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.detail.SettingsStore;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.ViewStyler;

public class IntroFragment extends Fragment {

    private MWCSGlobal      app;
    private View            rootView;
    private Activity        activity;
    private ImageView       bottomImage;
    private ImageView       topImage;
    private ImageView       homeButton;
    private TextView        titleView;
    private TextView        subtitleView;
    private TextView        bodyView;
    private TextView        footerView;
    private SettingsStore   settings;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            settings = new SettingsStore();
            
            // Sends a focus accessibility event from the root view when the screen is set up.
            rootView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            
            // Style and resize text
            ViewStyler.styleTitle(this, titleView);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            // The body and footer are scaled down from the user size: 20 px becomes 18 px. The
            // cast is needed because the double product is not a float.
            bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(app.userFontSize * 0.9));
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(app.userFontSize * 0.9));
            
            String footerText = settings.getFooterText(activity);
            // The layout's own footer text comes first and the SettingsStore text is appended
            // after it.
            footerText = footerView.getText().toString() + footerText;
            footerView.setText(footerText);

            // Load the top image
            Bitmap bitmap = BitmapLoader.decodeSampledBitmap(activity, R.drawable.scroll, 200,200);
                
            if (bitmap != null){
                topImage.setImageBitmap(bitmap);
            }
            
            // Bind event handlers
            homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity)IntroFragment.this.activity).openDrawer();
                    }
                });
        } catch (Exception e) {
            // An exception is printed and the rest of setup is skipped.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }   
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_intro, container, false);
        
        homeButton = (ImageView)rootView.findViewById(R.id.home);

        bottomImage = (ImageView)rootView.findViewById(R.id.intro_logo);
        topImage = (ImageView)rootView.findViewById(R.id.scroll); 
        
        app = (MWCSGlobal)activity.getApplicationContext();
            
        titleView = (TextView) rootView.findViewById(R.id.about_title);
        subtitleView = (TextView) rootView.findViewById(R.id.about_subtitle);
        bodyView = (TextView) rootView.findViewById(R.id.about_body);
        footerView = (TextView) rootView.findViewById(R.id.about_footer);

        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each view is null-checked because onDestroy can run even if onCreateView never did;
        // clearing drawables detaches the bitmaps.
        if (topImage != null) {
            topImage.setImageDrawable(null);
        }
        if (bottomImage != null) {
            bottomImage.setImageDrawable(null);
        }
            
    }
    
}
