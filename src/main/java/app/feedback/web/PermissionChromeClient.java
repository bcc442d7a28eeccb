/*
 * Handles browser-side requests from ad pages: geolocation prompts, camera and microphone capture
 * requests, console messages and JavaScript dialogs. Missing Android runtime permissions are
 * requested from the hosting Activity only on API 23 or later, and only when the campaign is
 * absent or closeable; otherwise the request is denied. The answer travels through a
 * PermissionCallback stored on the host card's sdkConfig, which grants or denies the pending
 * WebView request based on the first result code. Alerts, confirms and prompts are shown only when
 * the campaign's end card is shown; otherwise they are cancelled.
 */
package app.feedback.web;

import ad.campaign.Campaign;
import ad.cards.BaseAdCard;
import ad.cards.TimedAdCard;
import app.audio.PermissionCallback;
import app.util7.AdSdkUtils;
import logging.Logger2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class PermissionChromeClient extends WebChromeClient 
{
    public final Context context;
    /**
     * Campaign whose flags gate permission prompts and JavaScript dialogs. When it is null,
     * prompts are permitted and dialogs are blocked.
     */
    public final Campaign config;
    /**
     * Card that receives the permission callback. When null, permissions are still requested but
     * no result callback is installed.
     */
    public final BaseAdCard host;

    public PermissionChromeClient(Context context, Campaign campCfg, TimedAdCard host) 
    {
        this.context = context;
        this.config = campCfg;
        this.host = host;
    }

    public PermissionChromeClient(final Context context, final BaseAdCard content) 
    {
        super();
        this.context = context;
        // A null card gives both a null campaign and a null host.
        this.config = content != null ? content.campaign : null;
        this.host = content;
    }

    @Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) 
    {
        try 
        {
            // If location is already granted, the page gets it at once without a prompt.
            if (!AdSdkUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, false)) 
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (config == null || config.isCloseable()) && (context instanceof Activity)) 
                {
                	if (host != null)
                    {
                		// Replaces any callback stored earlier on the same card. Only
                		// grantResults[0] decides, since a single permission is requested.
                		host.sdkConfig = new PermissionCallback()
                    	{
                    		public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) 
                    		{
                    			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
                    			{
                    				callback.invoke(origin, true, false);
                    			}
                    			else
                    			{
                    				callback.invoke(origin, false, false);
                    			}
                    		}
                    	};
                    }
                	
                    ((Activity) context).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                } 
                else 
                {
                     // Older platforms, non-Activity contexts and non-closeable campaigns get a
                     // denial without any system prompt.
                     callback.invoke(origin, false, false);
                }
            } 
            else 
            {
                callback.invoke(origin, true, false);
            }
        } 
        catch (Throwable e) 
        {
        	Logger2.error("", e);
        	// Even after a failure the origin still gets an answer, a denial.
        	callback.invoke(origin, false, false);
        }

        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
	public void onPermissionRequest(final PermissionRequest request) 
    {
        try 
        {
            // perms collects the Android permissions still missing; held notes that at least one
            // requested capture permission is already granted.
            List<String> perms = new ArrayList<>();
            boolean held = false;
            String stri[] = request.getResources();
            // Resource names are compared case-insensitively. Resources other than video and audio
            // capture are neither collected nor marked as held.
            for (int i = 0, len = stri.length; i < len; i++) 
            {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equalsIgnoreCase(stri[i])) 
                {
                    if (!AdSdkUtils.hasPermission(context, Manifest.permission.CAMERA, false)) 
                        perms.add(Manifest.permission.CAMERA);
                    else 
                    {
                        held = true;
                    }
                }
                
                if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equalsIgnoreCase(stri[i])) 
                {
                    if (!AdSdkUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO, false)) 
                        perms.add(Manifest.permission.RECORD_AUDIO);
                    else 
                    {
                        held = true;
                    }
                }
            }

            // Example: video and audio are requested, CAMERA is granted and RECORD_AUDIO is
            // missing. held is true but perms is [RECORD_AUDIO], so this shortcut is skipped and
            // only the microphone is requested.
            if (held && perms.isEmpty()) 
            {
                request.grant(request.getResources());
                return;
            }

            // An empty resource array falls through with neither a grant nor a deny.
            if (stri.length > 0) 
            {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (config == null || config.isCloseable()) && (context instanceof Activity)) 
                {
                	if (host != null)
                    {
                		host.sdkConfig = new PermissionCallback()
                    	{
                    		public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) 
                    		{
                    			// A grant here covers every resource the page asked for, even
                    			// though only the first result is checked.
                    			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
                    			{
                    				request.grant(request.getResources());
                    			}
                    			else
                    			{
                    				request.deny();
                    			}
                    		}
                    	};
                    }
                	
                    ((Activity) context).requestPermissions(perms.toArray(new String[perms.size()]), 1002);
                }
                else 
                {
                    // The whole request is denied when the runtime prompt cannot be shown.
                    request.deny();
                }
            }
            
        } 
        catch (Throwable e) 
        {
        	Logger2.error("", e);
        	// After logging, the request falls back to WebChromeClient's default handling.
        	super.onPermissionRequest(request);
        }
    }

    public final boolean isJsAllowed() 
    {
		// Dialogs are allowed only for a non-null campaign whose end card is shown.
		return config != null ? config.isEndCardShown() : false;
	}

    /**
     * Returns true, marking the message handled, whenever a message is present. A null message
     * returns false so the default handling applies.
     */
    public boolean onConsoleMessage(ConsoleMessage cm) 
    {
		if (cm != null && cm.message() != null) 
		{
			Logger2.debug("FROM JS Console :: " + cm.message()) ;
			
			// Uncaught ReferenceError messages get only the short log line above, without source
			// and line number.
			if (!cm.message().contains("Uncaught ReferenceError")) 
			{
				Logger2.debug("JS console " + cm.message() + (cm.sourceId() == null ? "" : " at " + cm.sourceId()) + ":" + cm.lineNumber());
			}
		}
		else 
		{
			return false;
		}
		
		return true;
	}

    public boolean onJsAlert(WebView v, String url, String message, JsResult result) 
    {
		Logger2.debug("JS alert" + message);
		if (isJsAllowed()) 
		{
			return super.onJsAlert(v, url, message, result);
		}
		// Cancelling and returning true suppresses the alert, so no dialog appears.
		result.cancel();
		return true;
	}

	public boolean onJsConfirm(WebView v, String url, String message, JsResult result) 
	{
		Logger2.debug("JS confirm " + message);
		if (isJsAllowed()) 
		{
			return super.onJsConfirm(v, url, message, result);
		}
		// A cancelled confirm resolves to false in the page.
		result.cancel();
		return true;
	}

	public boolean onJsPrompt(WebView v, String url, String message, String defaultValue, JsPromptResult result) 
	{
		Logger2.debug("JS prompt " + message);
		if (isJsAllowed()) 
		{
			return super.onJsPrompt(v, url, message, defaultValue, result);
		}
		// A cancelled prompt resolves to null in the page.
		result.cancel();
		return true;
	}
}
