/*
 * Shows a help screen whose six headings take the user's saved pixel font size, with a downsampled
 * image and a button that opens the navigation drawer. onAttach keeps the activity, onCreateView
 * inflates the layout, caches the views and fetches the MWCSGlobal application object, and
 * onActivityCreated styles the text, loads the image and binds the button. onDestroy drops the
 * image from its view.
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
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.ViewStyler;

public class HelpFragment extends Fragment {

	private MWCSGlobal	app;
	private View		rootView;
	private Activity 	activity;
	private ImageView	bottomImage;
	private ImageView	homeButton;
	private TextView	titleView;
	private TextView	headingOneView;
    private TextView    headingTwoView;
    private TextView    headingThreeView;
    private TextView    headingFourView;
    private TextView    headingFiveView;
    private TextView    headingSixView;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			super.onActivityCreated(savedInstanceState);

			// Style and resize text
			ViewStyler.styleTitle(this, titleView);
			// app.userFontSize is a pixel value, so each heading uses COMPLEX_UNIT_PX to match how
			// the font size screen previews it.
			headingOneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            headingTwoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            headingThreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            headingFourView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            headingFiveView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
            headingSixView.setTextSize(TypedValue.COMPLEX_UNIT_PX, app.userFontSize);
           
			// The drawable is decoded at a requested 200 by 200, which keeps the bitmap small. A
			// null result leaves the view with whatever the layout set.
			Bitmap bitmap = BitmapLoader.decodeSampledBitmap(activity, R.drawable.scroll, 200,200);
			
			if (bitmap != null){
				bottomImage.setImageBitmap(bitmap);
			}
			
			homeButton.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			        ((MainActivity)HelpFragment.this.activity).openDrawer();
			    }
			});
			
		} catch (Exception e) {
			// Any exception is printed, and the later steps are skipped, so the button may stay
			// unbound.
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
		rootView = inflater.inflate(R.layout.fragment_help, container, false);
		
        homeButton = (ImageView)rootView.findViewById(R.id.help_home);
        
		bottomImage = (ImageView)rootView.findViewById(R.id.help_logo);
		
		app = (MWCSGlobal)activity.getApplicationContext();
			
		titleView = (TextView) rootView.findViewById(R.id.help_title);
		headingOneView = (TextView) rootView.findViewById(R.id.help_heading1);
		headingTwoView = (TextView) rootView.findViewById(R.id.help_heading2);
		headingThreeView = (TextView) rootView.findViewById(R.id.help_heading3);
		headingFourView = (TextView) rootView.findViewById(R.id.help_heading4);
		headingFiveView = (TextView) rootView.findViewById(R.id.help_heading5);
		headingSixView = (TextView) rootView.findViewById(R.id.help_heading6);

		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers destruction without a created view; clearing the drawable detaches
		// the decoded bitmap from the view.
		if (bottomImage != null) {
			bottomImage.setImageDrawable(null);
		}
			
	}
    
	
	
}
