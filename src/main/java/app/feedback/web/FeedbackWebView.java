package app.feedback.web;

import ad.campaign.Campaign;
import ad.view.FeedbackLayout;
import app.tasks.AdFeedbackTask;
import app.binding.DebugLog;
import app.util7.AdSdkUtils;
import logging.Logger2;
import links.UrlHandler;
import app.config.AppConfig;
import feedback.FeedbackData;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

import org.json.JSONObject;

public class FeedbackWebView extends TellalinWebView
{
	public FeedbackWebView(Context context) {
		super(context);
	}

	/**
	 * Set to true by the main-frame error callbacks below and reset to false each time a
	 * navigation is intercepted.
	 */
	public boolean hasError = false ;

  	public void setup(Context context, Campaign campaign) 
  	{
  	    // Base settings come first so the page loaded at the end of this method already has them.
  	    super.setup(context, campaign);

  		this.setWebViewClient(new WebViewClient()
	   	{
  			@Override
  			public boolean shouldOverrideUrlLoading(WebView view, String url)
  			{
  				DebugLog.log("shouldOverrideUrlLoading: ", url);
  				hasError = false;
				
  				try 
  				{
  					if (url.startsWith("feedback://"))
  					{
  						String temp = url.substring("feedback://".length());
  						String str[] = temp.split("\\?");
  						if ("submit".equalsIgnoreCase(str[0])) 
  						{
  							// A submit URL without a query makes str[1] throw; the catch below
  							// then turns this into a false return.
  							String paramData = str[1].substring("params=".length());
  							
  							JSONObject params = new JSONObject(URLDecoder.decode(paramData, "UTF-8"));
						  	// optString gives an empty string for a missing key, so absent fields
						  	// reach the listener as empty strings.
						  	String gender = params.optString("gender");
						  	String age = params.optString("age");
						  	String reason = params.optString("reason");
						  	
						  	// The listener field must hold a FeedbackLayout here, or the cast
						  	// throws and is caught below.
						  	FeedbackLayout.FeedbackListener feedbackListener = ((FeedbackLayout) listener).listener;
						  	if (feedbackListener != null)
						  	{
						  	    feedbackListener.onAdEvent(gender, age, reason);
						  	}
  						}
  						else if ("close".equalsIgnoreCase(str[0])) 
  						{
  						    FeedbackLayout.FeedbackListener feedbackListener = ((FeedbackLayout) listener).listener;
  						    if (feedbackListener != null)
						  	{
						  	    feedbackListener.onSkip();
						  	}
  						}
  					}
  					else 
  					{
  						String redirect = url;

  						UrlHandler opener = new UrlHandler(context);
  						// Any URL outside the feedback scheme opens through UrlHandler while the
  						// WebView stays on the form.
  						opener.handleWeb(redirect);
  					}
					
					// Returning true tells the WebView the navigation was handled, so it does not
					// load the URL itself.
					return true;
				} 
  				catch (Throwable e) 
  				{
					Logger2.error("", e);
				}
  				
  				// Only reached after an exception; false lets the WebView load the URL normally.
  				return false;
			}
  			
  			 @Override
  		     public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  		     {
  		         super.onReceivedError(view, errorCode, description, failingUrl);
  		         hasError = true;
  		         Logger2.warn("Could not load feedback html");
  		     }
  		     
  		     @Override
  		     public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
  		     {
  		         super.onReceivedError(view, request, error);
  		         // Errors from subresources such as images are ignored, so only a failed page load
  		         // sets hasError.
  		         if (!request.isForMainFrame()) return;
  		         hasError = true;
  		         Logger2.warn("Could not load feedback html");
  		     }
  			
		});

  	    this.setWebChromeClient(new WebChromeClient());
  		
  	    // An empty or unset feedback_html_path leaves the view blank and only logs a warning.
  	    if (AdSdkUtils.isNotEmpty(AppConfig.getInstance().prefs.getString("feedback_html_path", ""))) 
  	    {
  	    	this.loadUrl(AppConfig.getInstance().prefs.getString("feedback_html_path", ""));
  		}
  	    else 
  	    {
  	    	Logger2.warn("Could not get Feedback URL");
  		}
  	}
  	
  	
  	 /**
  	  * Returns false without sending when context or adConfig is null or the campaign caption is
  	  * empty. Otherwise the caption becomes the offer id, btnText is stored as watchTime, and the
  	  * result is true once the task has been started.
  	  */
  	 public boolean submitFeedback(final Context context, final String gender, final String age, final String reason, final Campaign adConfig, final String btnText) 
  	{
  	    String trackUrl = "";
  	    if(context != null && adConfig != null)
  	    {
  	        trackUrl = adConfig.getCaption();
  	    }
  	    
  	    if (!AdSdkUtils.isNotEmpty(trackUrl)) 
		{
			Logger2.warn("Failed to find offer id for submit feedback");
			return false ;
		}
		
  	    FeedbackData feedbackData = new FeedbackData();
        feedbackData.age = age;
        feedbackData.sex = gender;
        feedbackData.reason = reason;
        feedbackData.offerId = trackUrl;
        feedbackData.watchTime = btnText;
		
		AdFeedbackTask feedbackTask = new AdFeedbackTask(context, feedbackData);
		feedbackTask.execute();
		return true ;
    }
  	 
  	 
  	public OnReportSubmitListener listener;
    public void setOnReportSubmitListener(OnReportSubmitListener listener) {
        this.listener = listener;
    }
    public interface OnReportSubmitListener {
    }
    
}
