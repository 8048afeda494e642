package branolor.bd.mwcs.database;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import branolor.bd.mwcs.MWCSGlobal;
import branolor.bd.mwcs.R;
import branolor.bd.mwcs.constant.FileExtension;
import branolor.bd.mwcs.detail.ImageDetailFragment;
import branolor.bd.mwcs.util.callback.MessageCallback;

import java.io.File;

/**
 * Static helpers that load remote URLs or local HTML into a WebView and route link taps. The
 * static callback is reassigned on every load or open call, so it always refers to the fragment
 * passed most recently.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebContentLoader {
	/**
	 * Callback used to notify the user with messages.
	 */
	public static MessageCallback callback;
    
    /**
     * Creates a WebViewClient for the WebView to enable running custom code 
     * when a URL is loaded within the WebView.
     * 
     * @param context, the context of the application
     * @param progressSatus, the status of the loading progress
     * @param fragment, the fragment hosting the WebView
     */
    private static WebViewClient createWebViewClient(Context context,
    		final ProgressBar progressSatus, final Fragment fragment) {
    	// The fragment must implement MessageCallback, or this cast throws ClassCastException.
    	// This local shadows the static field, so messages from link taps go to the fragment this
    	// client was created for.
    	final MessageCallback callback = (MessageCallback) fragment;
    	return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
            	// When the url is a external link
            	if (url.startsWith("http"))
            	{
            		// Returning true causes the current WebView to abort loading the URL, 
            		// while returning false causes the WebView to continue loading the URL as usual.
                	if (NetworkChecker.isOnline(context))
                	{
                		Intent intent;
                		// Try to view the PDF file through Google docs viewer
                		if (url.endsWith(FileExtension.PDF.getValue())) 
                		{
                			// A remote PDF is shown as an HTML page in the Google Docs viewer
                			// rather than downloaded. The full link is encoded into the viewer's
                			// url query parameter.
                			intent = new Intent(Intent.ACTION_VIEW);
                			intent.setDataAndType(
                					Uri.parse("http://docs.google.com/viewer?url=" + Uri.encode(url)),
                					"text/html");
            				if (!NetworkChecker.isOnline(context))
            				{
            					return true;
            				}
                		}
                		else {
            				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            				if (!NetworkChecker.isOnline(context))
            				{
            					return true;
            				}
                		}
                		context.startActivity(intent);
                	}
                	else {
                		callback.showMessage(context.getResources()
    					.getString(R.string.noInternetConnection));
                	}
            	}
            	else if (url.endsWith(FileExtension.PDF.getValue())) 
            	{
            		String[] strArr = url.split(File.separator);
            		String pdfName = strArr[strArr.length - 1];
            		String noPdfViewer = AppUtils.openPdf(context, pdfName);
            		if (noPdfViewer.equals("noPdfReader"))
    				{
            			callback.onNoPdfViewer();
    				}
            		else if (noPdfViewer.equals("cannotCopyPDF"))
    				{
            			callback.showMessage(context.getResources()
            					.getString(R.string.pdfCantCopy));
        			}
            	}
            	else if (url.endsWith(FileExtension.JPG.getValue()) 
            			|| url.endsWith(FileExtension.PNG.getValue())) 
            	{
            		// A local image is passed on by its name without the extension, e.g.
            		// ".../site_plan.png" gives "site_plan". The split keeps only the text before
            		// the first dot, so "a.b.png" gives "a".
            		String[] strArr = url.split(File.separator);
            		String picName = strArr[strArr.length - 1];
            		String[] str = picName.split("\\.");
            		String picNameOnly = "";
            		if (str != null) 
            		{
            			picNameOnly = str[0];
            		}
            		FragmentTransaction imageDetailTransaction = 
            				fragment.getActivity().getFragmentManager().beginTransaction();

            		// Initial an imageDetailFragment
            		ImageDetailFragment imageDetailFragment = new ImageDetailFragment();

            		Bundle args = new Bundle();
            		// The image detail receives an empty caption and only the bare image name.
            		args.putString("receivedCaption", "");
            		args.putString("receivedImage", picNameOnly);
            		imageDetailFragment.setArguments(args);

            		// Add this fragment to the view
            		imageDetailTransaction.add(R.id.container, imageDetailFragment);
            		// Back removes the detail fragment and returns to the page underneath.
            		imageDetailTransaction.addToBackStack(null);
            		imageDetailTransaction.commit();
            	}
            	else {
            		return true;
            	}
            	// Every branch returns true, so the WebView never navigates on its own. All link
            	// handling happens in this method.
            	return true;
            }
            
			@Override
            public void onPageFinished(WebView view, String url) {
				// The spinner is hidden both on finish and on error so it does not stay visible
				// after a failed load. It may be null.
				if (progressSatus != null)
				{
					progressSatus.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, 
					String description, String failingUrl) {
				if (progressSatus != null)
				{
					progressSatus.setVisibility(View.GONE);
				}
			}
        };
    }
    
    /**
     * Builds the HTML content.
     * 
     * @param context, the context of the application
     * @param data, the content to be wrapped onto the HTML
     * @return the HTML content
     */
    public static String buildHtml(Context context, String data) {
        // %1$f prints the size with six decimals, e.g. 16.0 gives "16.000000px". The content is a
        // format argument, so any '%' in it is not interpreted. The transparent body lets the
        // WebView background show through.
        String format = 
    		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + 
			"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" " + 
    		"\"http://www.w3.org/TR/html4/loose.dtd\">" + 
			"<html><head>" + 
			"<title></title></head>" + 
			"<body style='background-color:transparent'>" + 
			"<div style='font-size:%1$fpx;color:#4D4D4D'>%2$s</div>" + 
			"</body></html>";
        
        // The application context must be MWCSGlobal.
        Float fontSize = 
    		ViewStyler.getFontSize(((MWCSGlobal) context.getApplicationContext()).userFontSize);
        String html = String.format(format, fontSize, data);
        html = html.replace("<li>", "<li style='padding-top:3px;padding-bottom:5px;'>");
        html = html.replace("src=\"", "src=\"file:///android_res/drawable/");
        return html;
    }
    
    /**
     * Loads the given URL to the WebView.
     * 
     * @param context, the context of the application
     * @param webView, the WebView to load the content
     * @param url, the URL of the content
     * @param progressSatus, the status of the loading progress
     * @param fragment, the fragment hosting the WebView
     */
    public static void loadContent(Context context, WebView webView, String url, 
    		ProgressBar progressSatus, Fragment fragment)
    {
    	WebContentLoader.callback = (MessageCallback) fragment;
    	// When offline, the WebView is left unconfigured and unchanged, and only the message is
    	// shown.
    	if (NetworkChecker.isOnline(context))
    	{
    		WebSettings webSettings = webView.getSettings();
    		// JavaScript is enabled only for remote pages loaded here. loadHtmlData does not
    		// enable it.
    		webSettings.setJavaScriptEnabled(true);
    		webSettings.setLoadWithOverviewMode(false);
    		webSettings.setDefaultTextEncodingName("UTF-8");
    		webView.setWebViewClient(createWebViewClient(context, progressSatus, fragment));
        	webView.loadUrl(url);
    	}
		else {
			callback.showMessage(context.getResources()
					.getString(R.string.noInternetConnection));
		}
    }
    
    
    /**
     * Opens the content in the given URL in an external application.
     * 
     * @param context, the context of the application
     * @param url, the URL of the content
     * @param fragment, the fragment requesting the URL
     */
    public static void openUrl(Context context, String url, Fragment fragment)
    {
    	// This mirrors the http branch of the link handler, but it also shows a message when
    	// offline.
    	WebContentLoader.callback = (MessageCallback) fragment;
    	if (NetworkChecker.isOnline(context))
    	{
    		Intent intent;
    		// Try to view the PDF file through Google docs viewer
    		if (url.endsWith(FileExtension.PDF.getValue())) 
    		{
    			intent = new Intent(Intent.ACTION_VIEW);
    			intent.setDataAndType(
    					Uri.parse("http://docs.google.com/viewer?url=" + Uri.encode(url)),
    					"text/html");
				if (!NetworkChecker.isOnline(context))
				{
					return;
				}
    		}
    		else {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (!NetworkChecker.isOnline(context))
				{
					return;
				}
    		}
    		context.startActivity(intent);
    	}
		else {
			callback.showMessage(context.getResources()
					.getString(R.string.noInternetConnection));
		}
    }
    
    
    /**
     * Loads the given content to the WebView.
     * 
     * @param context, the context of the application
     * @param webView, the WebView to load the content
     * @param data, the content to be loaded
     * @param progressSatus, the status of the loading progress
     * @param fragment, the fragment hosting the WebView
     */
	public static void loadHtmlData(Context context, WebView webView, 
    		String data, ProgressBar progressSatus, Fragment fragment) {
    	WebContentLoader.callback = (MessageCallback) fragment;
    	String html = buildHtml(context, data);
    	WebSettings webSettings = webView.getSettings();
    	// prevent the WebView from saving passwords
    	webSettings.setSavePassword(false);
    	// prohibit the WebView from loading any local files
    	webSettings.setAllowFileAccess(false);
    	webSettings.setDefaultTextEncodingName("UTF-8");
    	webView.removeJavascriptInterface("searchBoxJavaBridge");
    	webView.removeJavascriptInterface("accessibility");
    	webView.removeJavascriptInterface("accessibilityTraversal");
    	webView.setWebViewClient(createWebViewClient(context, progressSatus, fragment));
    	webView.setDrawingCacheEnabled(false);
        // Before Jelly Bean a fully transparent background is used. Later versions use alpha 1 of
        // 255, which looks transparent but is not zero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) 
        {
        	webView.setBackgroundColor(0x00000000);
        }
        else {
        	webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        }
    	// Relative references resolve against the app assets. Image src values were already
    	// rewritten to absolute android_res URLs by buildHtml.
    	webView.loadDataWithBaseURL("file:///android_asset/", html, 
				"text/html", "UTF-8", null);
	}
}
