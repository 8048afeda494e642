/*
 * Shows the steps and forms for one class, chosen by the "receiveClassName" argument. onAttach
 * stores the host activity. onCreateView reads the class name and inflates one of three layouts,
 * storing its widgets in fields. onActivityCreated then opens the shared database, sets the title
 * from the class record and calls the matching bind method, which loads the form records, step
 * images, font sizes and click handlers. onCreateView and onActivityCreated compare the class name
 * the same way, so each bind method only touches widgets its layout provided. The database on the
 * application object is opened on activity creation and resume and closed on pause and destroy.
 * Open dialogs are dismissed on pause and after a share is handed off.
 */
package branolor.bd.mwcs.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.MainActivity;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.ExternalApp;
import branolor.bd.mwcs.constant.FormCode;
import branolor.bd.mwcs.constant.MwClass;
import branolor.bd.mwcs.model.Person;
import branolor.bd.mwcs.model.WorkLevelFilter;
import branolor.bd.mwcs.database.AppUtils;
import branolor.bd.mwcs.database.BitmapLoader;
import branolor.bd.mwcs.database.DatabaseHelper;
import branolor.bd.mwcs.database.DialogHelper;
import branolor.bd.mwcs.database.NetworkChecker;
import branolor.bd.mwcs.database.ShareHelper;
import branolor.bd.mwcs.database.ViewStyler;
import branolor.bd.mwcs.util.callback.ItemListener;
import branolor.bd.mwcs.util.callback.WebCallback;

import java.util.Map;

public class ProcedureDetailFragment extends Fragment implements ItemListener, WebCallback {

	/**
	 * This stays empty when no argument is given, and an empty name selects the third layout.
	 */
	private String className = "";
	/**
	 * Set in onAttach and used as the context for the database, dialogs, sharing and PDF opening.
	 */
	private Activity hostActivity;
	private MWCSGlobal appGlobal;
	/**
	 * Holds whichever message dialog was shown last: the WhatsApp notice or a showMessage text.
	 */
	private AlertDialog connectDialog;

	private TextView titleLabel;
	private ImageView homeButton;
	private ImageView backButton;
	/**
	 * With the third layout, secondLabel, openButton2, detailButton2, stepImage5 and textView5 are
	 * never assigned and stay null.
	 */
	private TextView firstLabel;
	private TextView secondLabel;
	private Button openButton1;
	private Button openButton2;
	private Button detailButton1;
	private Button detailButton2;
	private ImageView stepImage1;
	private ImageView stepImage2;
	private ImageView stepImage3;
	private ImageView stepImage4;
	private ImageView stepImage5;
	private TextView textView1;
	private TextView textView2;
	private TextView textView3;
	private TextView textView4;
	private TextView textView5;
	
	/**
	 * The share dialog created by showDetail, kept so dismissDialogs can close it.
	 */
	private Dialog actionDialog;
	/**
	 * Assigned only by showNoReaderDialog; onDataLoaded checks whether it is null.
	 */
	private AlertDialog pdfErrorDialog;
	private AlertDialog networkErrorDialog;
	
	/**
	 * Created in onActivityCreated with this fragment as its listener, so the share callbacks
	 * below come back here.
	 */
	private ShareHelper shareHelper;
	private DialogHelper dialogFactory;

	/**
	 * This method clear all ui memory
	 */
	public void onDestroy() {
		super.onDestroy();
		// Each image is checked for null because the third layout leaves stepImage5 unset, and
		// none are set if the view was never created.
		if ( stepImage1 != null ) {
			stepImage1.setImageDrawable( null );
		}
		if ( stepImage2 != null ) {
			stepImage2.setImageDrawable( null );
		}
		if ( stepImage3 != null ) {
			stepImage3.setImageDrawable( null );
		}
		if ( stepImage4 != null ) {
			stepImage4.setImageDrawable( null );
		}
		if ( stepImage5 != null ) {
			stepImage5.setImageDrawable( null );
		}
		closeDatabase();
	}
	
	/**
	 * Close the entire db
	 */
	public void closeDatabase() {
		// The database lives on the application object and is shared, so appGlobal and its
		// database are each checked before close.
		if ( appGlobal != null && appGlobal.database != null ) {
			appGlobal.database.close();
		}
	}
	
	/**
	 * Open the entire db and loadData
	 */
	public void openDatabase() {
		// There are three cases: the first use creates and initializes the helper, a later use
		// reopens the existing one, and a null appGlobal is fetched from the host before it is
		// created.
		if ( appGlobal != null ) {
			if ( appGlobal.database == null ) {
				appGlobal.database = DatabaseHelper.getInstance( hostActivity );
				appGlobal.database.initDatabase();
			} else {
				appGlobal.database.openDatabase();
			}
		} else {
			appGlobal = (MWCSGlobal) hostActivity.getApplicationContext();
			appGlobal.database = DatabaseHelper.getInstance( hostActivity );
			appGlobal.database.initDatabase();
		}
	}

	/**
	 * Any of these dialogs may never have been created, so each one is checked before it is
	 * dismissed.
	 */
	private void dismissDialogs() {
		if ( connectDialog != null ) {
			connectDialog.dismiss();
		}
		if ( actionDialog != null ) {
			actionDialog.dismiss();
		}
		if ( pdfErrorDialog != null ) {
			pdfErrorDialog.dismiss();
		}
		if ( networkErrorDialog != null ) {
			networkErrorDialog.dismiss();
		}
	}
	
	public void onPause() {
		super.onPause();
		// Dialogs are closed before the database, and onResume reopens the database.
		dismissDialogs();
		closeDatabase();
	}

	public void onResume() {
		super.onResume();
		openDatabase();
	}
	
	/**
	 * Inflate the class I layout
	 * @param inflater
	 * @param container
	 * @return inflated View
	 */
	public View inflateClassOneView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate( R.layout.procedure_detail_one, container, false );
		titleLabel 		= (TextView) view.findViewById( R.id.titleLabel );
		homeButton 		= (ImageView) view.findViewById( R.id.homeBtn );
		backButton 		= (ImageView) view.findViewById( R.id.backBtn );
		firstLabel 		= (TextView) view.findViewById( R.id.item1Label );
		secondLabel 	= (TextView) view.findViewById( R.id.item2Label );
		openButton1 	= (Button) view.findViewById( R.id.open1Button );
		openButton2 	= (Button) view.findViewById( R.id.open2Button );
		detailButton1 	= (Button) view.findViewById( R.id.detail1Button );
		detailButton2 	= (Button) view.findViewById( R.id.detail2Button );
		stepImage1 		= (ImageView) view.findViewById( R.id.a1 );
		stepImage2 		= (ImageView) view.findViewById( R.id.arrow1 );
		stepImage3 		= (ImageView) view.findViewById( R.id.a2 );
		stepImage4 		= (ImageView) view.findViewById( R.id.arrow2 );
		stepImage5 		= (ImageView) view.findViewById( R.id.a3 );
		textView1 		= (TextView) view.findViewById( R.id.a1text );
		textView2 		= (TextView) view.findViewById( R.id.arrow1text );
		textView3 		= (TextView) view.findViewById( R.id.a2text );
		textView4 		= (TextView) view.findViewById( R.id.arrow2text );
		textView5 		= (TextView) view.findViewById( R.id.a3text );
		return view;
	}
	
	/**
	 * Inflate the class II layout
	 * @param inflater
	 * @param container
	 * @return inflated View
	 */
	public View inflateClassTwoView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate( R.layout.procedure_detail_two, container, false );
		titleLabel 		= (TextView) view.findViewById( R.id.titleLabel );
		homeButton 		= (ImageView) view.findViewById( R.id.homeBtn );
		backButton 		= (ImageView) view.findViewById( R.id.backBtn );
		firstLabel 		= (TextView) view.findViewById( R.id.item1Label );
		secondLabel 	= (TextView) view.findViewById( R.id.item2Label );
		openButton1 	= (Button) view.findViewById( R.id.open1Button );
		openButton2 	= (Button) view.findViewById( R.id.open2Button );
		detailButton1 	= (Button) view.findViewById( R.id.detail1Button );
		detailButton2 	= (Button) view.findViewById( R.id.detail2Button );
		stepImage1 		= (ImageView) view.findViewById( R.id.a1 );
		stepImage2 		= (ImageView) view.findViewById( R.id.arrow1 );
		stepImage3 		= (ImageView) view.findViewById( R.id.a2 );
		stepImage4 		= (ImageView) view.findViewById( R.id.arrow2 );
		stepImage5 		= (ImageView) view.findViewById( R.id.a3 );
		textView1 		= (TextView) view.findViewById( R.id.a1text );
		textView2 		= (TextView) view.findViewById( R.id.arrow1text );
		textView3 		= (TextView) view.findViewById( R.id.a2text );
		textView4 		= (TextView) view.findViewById( R.id.arrow2text );
		textView5 		= (TextView) view.findViewById( R.id.a3text );
		return view;
	}
	
	/**
	 * Inflate the class III layout
	 * @param inflater
	 * @param container
	 * @return inflated View
	 */
	public View inflateOtherView(LayoutInflater inflater, ViewGroup container) {
		// This layout has one form row and four step images and texts, matching what
		// bindClassThreeItems uses.
		View view = inflater.inflate( R.layout.procedure_detail_three, container, false );
		titleLabel 		= (TextView) view.findViewById( R.id.titleLabel );
		homeButton 		= (ImageView) view.findViewById( R.id.homeBtn );
		backButton 		= (ImageView) view.findViewById( R.id.backBtn );
		firstLabel 		= (TextView) view.findViewById( R.id.item1Label );
		openButton1 	= (Button) view.findViewById( R.id.open1Button );
		detailButton1 	= (Button) view.findViewById( R.id.detail1Button );
		stepImage1 		= (ImageView) view.findViewById( R.id.a1 );
		stepImage2 		= (ImageView) view.findViewById( R.id.arrow1 );
		stepImage3 		= (ImageView) view.findViewById( R.id.a2 );
		stepImage4 		= (ImageView) view.findViewById( R.id.arrow2 );
		textView1 		= (TextView) view.findViewById( R.id.a1text );
		textView2 		= (TextView) view.findViewById( R.id.arrow1text );
		textView3 		= (TextView) view.findViewById( R.id.a2text );
		textView4 		= (TextView) view.findViewById( R.id.arrow2text );
		return view;
	}
	
	/**
	 * Load Image from resource
	 * @param img
	 * @param name
	 */
	private void loadImage( ImageView img, String name ) {
		// The drawable is found by name in the app package. If decoding gives no bitmap, the
		// ImageView keeps what it already shows.
		int id = getResources().getIdentifier( name, "drawable", appGlobal.getPackageName() );
		Bitmap bitmap = BitmapLoader.decodeSampledBitmap(this.hostActivity, id, 200, 200 );
		if ( bitmap != null ) {
			img.setImageBitmap( bitmap );
		}
	}

	@Override
	public void onShareViaWhatsApp( final Person person ) {
		// The network check comes first, then the check that WhatsApp is installed. Either failure
		// shows its own message dialog instead of sharing.
		if ( NetworkChecker.isOnline( this.hostActivity ) ) {
			boolean isWhatsAppInstalled = AppUtils.isAppInstalled( this.hostActivity, ExternalApp.WHATSAPP.getValue() );
			if ( isWhatsAppInstalled ) {
				ShareHelper.shareViaWhatsApp( this.hostActivity, person );
				// After the share is handed off, dismissDialogs closes the share dialog along with
				// any message dialogs.
				dismissDialogs();
			} else {
				connectDialog = dialogFactory.createMessageDialog( this.hostActivity, getString(R.string.message_login_whatsapp), getString(R.string.confirm_button_label) );
				connectDialog.show();
			}
		} else {
			networkErrorDialog = dialogFactory.createMessageDialog( this.hostActivity, getString(R.string.message_network_disconnected), getString(R.string.confirm_button_label) );
			networkErrorDialog.show();
		}
	}
	
	@Override
	public void onShareToOthers( final Person person ) {
		// Works like onShareViaWhatsApp but checks only the network before sharing.
		boolean result = NetworkChecker.isOnline( this.hostActivity );
		if ( result ) {
			ShareHelper.share( this.hostActivity, person );
			dismissDialogs();
		} else {
			networkErrorDialog = dialogFactory.createMessageDialog( this.hostActivity, getString(R.string.message_network_disconnected), getString(R.string.confirm_button_label) );
			networkErrorDialog.show();
		}
	}
	
	/**
	 * Bind all layout items to proper class I content
	 */
	public void bindClassOneItems() {
		final Person item1 = appGlobal.database.getForm( FormCode.MW01.getValue() );
		final Person item2 = appGlobal.database.getForm( FormCode.MW02.getValue() );
		String str1 = this.hostActivity.getResources().getString( R.string.forms_fill_in ) + " " + item1.getName();
		String str2 = this.hostActivity.getResources().getString( R.string.forms_fill_in ) + " " + item2.getName();
		firstLabel.setText( str1 );
		secondLabel.setText( str2 );
		// The five step images alternate between step pictures and arrows, matching the a1,
		// arrow1, a2, arrow2, a3 ids.
		loadImage( stepImage1, "mw_flow_l1_img01" );
		loadImage( stepImage2, "mw_flow_l1_img02" );
		loadImage( stepImage3, "mw_flow_l1_img03" );
		loadImage( stepImage4, "mw_flow_l1_img04" );
		loadImage( stepImage5, "mw_flow_l1_img05" );
		// userFontSize is applied in raw pixels to every step text and both labels.
		textView1.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView2.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView3.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView4.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView5.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		firstLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		secondLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		
		// Each listener captures the final form record. Detail opens the share dialog for it, and
		// open passes its sample file name to openPdf.
		detailButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				showDetail( item1 );
			}
		} );
		detailButton2.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				showDetail( item2 );
			}
		} );
		openButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				openPdf( item1.getSampleFilename() );
			}
		} );
		openButton2.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				openPdf( item2.getSampleFilename() );
			}
		} );
	}
	
	/**
	 * Bind all layout items to proper class II content
	 */
	public void bindClassTwoItems() {
		// Class II uses forms MW03 and MW04 in the same two-form layout.
		final Person item1 = appGlobal.database.getForm( FormCode.MW03.getValue() );
		final Person item2 = appGlobal.database.getForm( FormCode.MW04.getValue() );
		String str1 = this.hostActivity.getResources().getString( R.string.forms_fill_in ) + " " + item1.getName();
		String str2 = this.hostActivity.getResources().getString( R.string.forms_fill_in ) + " " + item2.getName();
		firstLabel.setText( str1 );
		secondLabel.setText( str2 );
		loadImage( stepImage1, "mw_flow_l2_img01" );
		loadImage( stepImage2, "mw_flow_l2_img02" );
		loadImage( stepImage3, "mw_flow_l1_img03" );
		loadImage( stepImage4, "mw_flow_l1_img04" );
		loadImage( stepImage5, "mw_flow_l1_img05" );
		textView1.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView2.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView3.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView4.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView5.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		firstLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		secondLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		
		detailButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				showDetail( item1 );
			}
		} );
		detailButton2.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				showDetail( item2 );
			}
		} );
		openButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				openPdf( item1.getSampleFilename() );
			}
		} );
		openButton2.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				openPdf( item2.getSampleFilename() );
			}
		} );
	}
	
	/**
	 * Bind all layout items to proper class III content
	 */
	public void bindClassThreeItems() {
		// Class III has a single form, MW05, four step images and no second label or buttons.
		final Person item1 = appGlobal.database.getForm( FormCode.MW05.getValue() );
		String str1 = this.hostActivity.getResources().getString( R.string.forms_fill_in ) + " " + item1.getName();
		firstLabel.setText( str1 );
		loadImage( stepImage1, "mw_flow_l3_img01" );
		loadImage( stepImage2, "mw_flow_l3_img02" );
		loadImage( stepImage3, "mw_flow_l3_img03" );
		loadImage( stepImage4, "mw_flow_l3_img04" );
		textView1.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView2.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView3.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		textView4.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );
		firstLabel.setTextSize( TypedValue.COMPLEX_UNIT_PX, appGlobal.userFontSize );

		detailButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				showDetail( item1 );
			}
		} );
		openButton1.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				openPdf( item1.getSampleFilename() );
			}
		} );
	}
	
	@Override
	public void onShareCancelled() {
		// A cancelled share closes the share dialog and any open message dialogs.
		dismissDialogs();
	}
	
	@Override
	public void onDataLoaded( boolean ok, Map<String, Object> responseParams ) {
		// pdfErrorDialog is set only in showNoReaderDialog, so the PDF viewer install runs only
		// when the callback reports success and that dialog has been shown in this fragment.
		if ( ok && pdfErrorDialog != null ) {
			AppUtils.installPdfViewer( this.hostActivity );
		}
	}

	@Override
	public void onFinished() {
		// Nothing
	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		try {
			super.onActivityCreated( savedInstanceState );
			// The dialog factory and share helper are created here, so openPdf, showMessage,
			// showDetail and the share callbacks depend on this method having run.
			dialogFactory = new DialogHelper( this );
			shareHelper = new ShareHelper( this.hostActivity, this );
			
			// openDatabase also fills in appGlobal if it is still null, so it must run before the
			// class record is read.
			openDatabase();
			// The class record is cast to WorkLevelFilter, and its title followed by the
			// forms_label string becomes the header.
			WorkLevelFilter map = (WorkLevelFilter)appGlobal.database.getClassByName( className );
			titleLabel.setText( map.getTitle() + getString( R.string.forms_label ) );
			ViewStyler.styleTitle( this, titleLabel );
				
			// This repeats the branch in onCreateView so the bind method matches the inflated
			// layout.
			if ( className.equals( MwClass.CLASS_I.getValue() ) ) {
				bindClassOneItems();
			} else if ( className.equals( MwClass.CLASS_II.getValue() ) ) {
				bindClassTwoItems();
			} else {
				bindClassThreeItems();
			}	
			
			homeButton.setOnClickListener( new View.OnClickListener() {
				// The cast assumes the host is MainActivity.
				public void onClick( View v ) {
					((MainActivity)hostActivity).openDrawer();
				}
			} );
			
			backButton.setOnClickListener( new View.OnClickListener() {
				public void onClick( View v ) {
					goBack();
				}
			} );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Open the selected pdf forms
	 * @param fileName
	 */
	public void openPdf( String fileName ) {
		// AppUtils.openPdf returns a status string. Only "noPdfReader" and "cannotCopyPDF" trigger
		// a dialog; any other result shows nothing here.
		String result = AppUtils.openPdf( this.hostActivity, fileName );
		if( result.equals( "noPdfReader" ) ) {
			showNoReaderDialog();
		} else if ( result.equals( "cannotCopyPDF" ) ) {
			showMessage( this.hostActivity.getString( R.string.message_cannot_copy_pdf ) );
		}
	}
	
	/**
	 * Show dialog message
	 * @param msg
	 */
	public void showMessage( String msg ) {
		connectDialog = dialogFactory.createMessageDialog( this.hostActivity, msg, getString(R.string.confirm_button_label) );
		connectDialog.show();
	}
	
	/**
	 * Show dialog when no PDF reader is installed
	 */
	public void showNoReaderDialog() {
		// The confirm dialog has an empty title, offers a free download or cancel, and passes null
		// as its final argument.
		pdfErrorDialog = dialogFactory.createConfirmDialog( this.hostActivity, "", getString(R.string.message_no_pdf_reader), getString(R.string.confirm_free_down_app_label), getString(R.string.confirm_cancel_label), null );
		pdfErrorDialog.show();
	}
	
	/**
	 * Show detailed content dialog
	 * @param person
	 */
	public void showDetail( Person person ) {
		// The dialog is only created and stored here, so that dismissDialogs can close it later.
		actionDialog = shareHelper.createShareDialog( person );
	}
	
	/**
	 * Go back to the parent fragment
	 */
	public void goBack() {
		// This pops the entry that ProcedureListFragment pushed when it opened this fragment.
		getFragmentManager().popBackStack();
	}
	
	@Override
	public void onAttach( Activity activity ) {
		super.onAttach( activity );
		this.hostActivity = activity;
	}
 
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		// appGlobal is set here, before onActivityCreated reads the database and font size, which
		// requires onAttach to have run first.
		appGlobal = ((MWCSGlobal)hostActivity.getApplicationContext());
		Bundle bundle = getArguments();
		if ( bundle != null ) {
			// If there is no bundle or no value for this key, className keeps its empty default.
			if ( bundle.getString( "receiveClassName" ) != null ) {
				className = bundle.getString( "receiveClassName" );
			}
		}
		if ( className.equals( MwClass.CLASS_I.getValue() ) ) {
			return inflateClassOneView( inflater, container );
		} else if ( className.equals( MwClass.CLASS_II.getValue() ) ) {
			return inflateClassTwoView( inflater, container );
		} else {
			return inflateOtherView( inflater, container );
		}
	}
 
}
