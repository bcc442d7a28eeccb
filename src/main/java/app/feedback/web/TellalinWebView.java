/*
 * Base WebView for the ad and feedback views. setup applies display flags that depend on the
 * campaign, then a fixed set of script, storage, file-access and cookie settings, and a touch
 * listener that gives the view focus. destroyWebView tears the view down once by swapping in plain
 * clients and loading about:blank. The destroyed flag makes later calls do nothing.
 */
package app.feedback.web;

import ad.campaign.Campaign;
import logging.Logger2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.Serializable;

public class TellalinWebView extends WebView implements Serializable 
{
	public TellalinWebView(Context context) 
	{
	    super(context);
	}

	public void setup(Context context, Campaign campaign) 
	{
	    try 
	    {
	    	// Remote debugging is enabled only for debuggable builds; this static setting applies
	    	// to every WebView in the process.
	    	if (0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) 
            {
                TellalinWebView.setWebContentsDebuggingEnabled(true);
            }
	    	
	    	// Without a campaign, the scroll, zoom, popup and media-gesture settings keep their
	    	// WebView defaults.
	    	if(campaign != null)
            {
	    		this.setScrollContainer(campaign.isInteractive());
                this.setVerticalScrollBarEnabled(campaign.isInteractive());
                this.setHorizontalScrollBarEnabled(campaign.isInteractive());
                this.getSettings().setBuiltInZoomControls(campaign.isRewarded());
                this.getSettings().setSupportZoom(campaign.isRewarded());
                this.getSettings().setJavaScriptCanOpenWindowsAutomatically(campaign.isEndCardShown());
                this.getSettings().setMediaPlaybackRequiresUserGesture(campaign.isFullscreen());
            }

	        // Zoom buttons stay hidden even when a rewarded campaign enables pinch zoom.
	        this.getSettings().setDisplayZoomControls(false);
	    } 
	    catch (Throwable e) 
	    {
	    	// A failure here is only logged, so the rest of setup still runs.
	    	Logger2.error("", e);
	    }

	    this.setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
	    this.setFocusableInTouchMode(true);
	    
	    this.setOnTouchListener(new View.OnTouchListener() 
	    {
            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) 
            {
                switch (event.getAction()) 
                {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    // Taking focus on touch lets form fields in the page receive keyboard input.
                    // Returning false leaves the event to the WebView's own handling.
                    if (!v.hasFocus()) 
                    {
                        v.requestFocus();
                    }
                    break;
                }

                return false;
            }
        });

	    
	  this.getSettings().setJavaScriptEnabled(true);
      this.getSettings().setDomStorageEnabled(true);
      this.getSettings().setSaveFormData(true);
      
      // Pages loaded from file URLs may not read other files or other origins.
      this.getSettings().setAllowUniversalAccessFromFileURLs(false);
      this.getSettings().setAllowFileAccessFromFileURLs(false);

      // Compatibility mode lets some insecure content load inside secure pages.
      this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

      this.setBackgroundColor(0x00000000);
      this.getSettings().setDatabaseEnabled(true);
      
      // Database and geolocation data are kept under the app cache directory.
      this.getSettings().setDatabasePath(context.getCacheDir().getAbsolutePath());
      this.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
      this.getSettings().setGeolocationEnabled(true);
      this.getSettings().setGeolocationDatabasePath(context.getCacheDir().getAbsolutePath());

      // From API 27 on, this legacy cookie syncing is skipped.
      if(Build.VERSION.SDK_INT < 27) 
      {
	      CookieSyncManager.createInstance(context);
	      CookieSyncManager.getInstance().startSync();
      }
	}

	public boolean destroyed = false;

    public void destroyWebView() 
    {
        // Makes teardown idempotent: a second call returns at once.
        if (destroyed) return;

        Logger2.debug("destroyTellalinWebView");
        destroyed = true;
        clearView();
    }

    @Override
    public void clearView() 
    {
    	// Plain clients replace the custom ones so their callbacks stop firing, and about:blank
    	// drops the loaded content.
    	setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());
        loadUrl("about:blank");
    }
}
