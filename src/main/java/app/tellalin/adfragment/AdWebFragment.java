/*
 * Plays a video ad in a full-screen WebView that loads an IMA HTML wrapper and talks to it in both
 * directions. Page events come back through AdWebViewClient into handleAdEvent, and replies go out
 * as JavaScript through evaluateScript on the UI thread. The wrapper first reports
 * wrapperPrepared, which injects the ad tag. The later loaded event starts playback, and
 * allAdsCompleted or adError closes the ad. Trackers for each event are taken from the campaign by
 * key, and each URL is fired in its own UrlTrackerTask.
 */
package app.tellalin.adfragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ad.campaign.Campaign;
import ad.model.AdType;
import ad.network.AdNetworkInfo;
import ads.interstitial.AdLog;
import ads.interstitial.HtmlWrapperLoader;
import ads.manager.AdManager;
import app.binding.DebugLog;
import app.binding.Tracker;
import app.feedback.web.PermissionChromeClient;
import app.feedback.web.TellalinWebView;
import logging.Logger2;
import app.tasks.UrlTrackerTask;
import app.util7.AdSdkUtils;
import com.tellalin.sdk.TellalinAdActivity;
import ui.assets.ImageAssets;

import java.util.List;

@SuppressWarnings("deprecation")
public class AdWebFragment extends Fragment {
  public TellalinWebView webView;
  public Campaign adCampaign;
  public com.tellalin.sdk.AdConfig adConfig;
  public AdNetworkInfo networkInfo;
  public Activity activity;
  public boolean showPlayButton = true;
  public boolean skipped = false;

  @SuppressWarnings({"unchecked"})
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    activity = getActivity();
    try {
      // Failure to read an argument is logged and leaves the remaining fields null; later calls
      // such as fireTrackers then fail on a null campaign.
      adCampaign = (Campaign) getArguments().getSerializable("AD_CAMPAIGN");
      adConfig = (com.tellalin.sdk.AdConfig) getArguments().getSerializable("AD_CONFIG");
      networkInfo = (AdNetworkInfo) getArguments().getSerializable("AD_NETWORK_INFO");
    } catch (Throwable e) {
      Logger2.error("", e);
    }
    Window window = getActivity().getWindow();
    // Hardware acceleration and full screen are set on the host window, so they stay in effect for
    // the whole activity.
    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    webView = new TellalinWebView(activity);
    webView.setup(activity, adCampaign);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    webView.setLayoutParams(layoutParams);
    webView.setBackgroundColor(Color.BLACK);
    return webView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    webView.setWebChromeClient(new PermissionChromeClient(activity, adCampaign, null));
    webView.setWebViewClient(new AdWebViewClient(AdWebFragment.this));
    // Without the wrapper HTML nothing can play, so the ad closes at once with no notify. The
    // campaign's getSalePrice value serves as the base URL.
    if (AdSdkUtils.isNotEmpty(HtmlWrapperLoader.imaHtml)) {
      webView.loadDataWithBaseURL(adCampaign.getSalePrice(), HtmlWrapperLoader.imaHtml, "text/html", "UTF-8", null);
    } else {
      Logger2.debug("IMA_HTML_SOURCE not found");
      closeAd(false);
    }
    if (showPlayButton) {
      ImageButton button = new ImageButton(activity);
      // The button needs a view id because it is added straight into the WebView's parent layout.
      button.setId(1011);
      button.setBackgroundColor(Color.TRANSPARENT);
      // A click on this button closes the ad without notify, through closeAd(false).
      button.setOnClickListener(new CloseClickListener(this));
      button.setImageBitmap(ImageAssets.getIconFirst());
      button.setScaleType(ImageView.ScaleType.CENTER_CROP);
      ((ViewGroup) view).addView(button);
    }
    // Fires on every view creation, whether or not the button was added.
    fireTrackers("playButtonClick");
  }

  public final void fireTrackers(final String key) {
    // A key that is missing logs a message, while a key mapped to a null or empty list fires
    // nothing silently; null trackers and empty URLs are skipped.
    if (adCampaign.getTrackers() != null && adCampaign.getTrackers().containsKey(key)) {
      List<Tracker> list = (List<Tracker>) adCampaign.getTrackers().get(key);
      if (list != null && !list.isEmpty()) {
        for (Tracker tracker : list) {
          if (tracker != null && AdSdkUtils.isNotEmpty(tracker.url)) {
            // Each URL is trimmed and sent on its own task, together with the campaign caption.
            String url = tracker.url.trim();
            (new UrlTrackerTask(activity.getApplicationContext(), url, adCampaign.getCaption())).start();
          }
        }
      }
    } else {
      AdLog.log("no trackers found for ", key);
    }
  }

  public final void evaluateScript(final String script) {
    // WebView calls must run on the UI thread, so the script is posted there from whatever thread
    // the event arrived on.
    Runnable runnable = new Runnable() {
      @Override
      public void run() {
        webView.evaluateJavascript(script, new ValueCallback<String>() {
          @Override
          public void onReceiveValue(String result) {
            // The script result is not used.
          }
        });
      }
    };
    if (activity != null) {
      activity.runOnUiThread(runnable);
    } else {
      Logger2.info("activity not found!");
    }
  }

  /**
   * Does nothing unless the host is a TellalinAdActivity. Otherwise it fires the "close" trackers,
   * then calls onAdClosed with the notify flag.
   */
  public final void closeAd(boolean notify) {
    if (getActivity() == null || !(getActivity() instanceof TellalinAdActivity)) {
      return;
    }
    fireTrackers("close");
    TellalinAdActivity adActivity = (TellalinAdActivity) getActivity();
    adActivity.onAdClosed(AdType.AD_TYPE_TELLALIN, notify);
  }

  /**
   * Handle event triggered by various events
   *
   * @param src  - eventSource
   * @param json - parameters of this event
   */
  public final void handleAdEvent(final String src, final String json) {
    // For adEvent sources, json holds the event name. A null json throws NullPointerException from
    // the string switch, which the AdWebViewClient caller catches and logs.
    if ("adEvent".equalsIgnoreCase(src)) {
      final AdType type = AdType.AD_TYPE_TELLALIN;
      Logger2.info("handling video ad event: " + json);
      switch (json) {
        case "skip": {
          // Recorded even when the host is not a TellalinAdActivity, so a later allAdsCompleted
          // still closes without notify and skips gratification.
          skipped = true;
          if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            fireTrackers("skip");
          }
          break;
        }
        case "allAdsCompleted": {
          if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            // The close notifies only if the ad was not skipped. Gratification also needs
            // adConfig.incentivised.
            closeAd(!skipped);
            if (!skipped && adConfig.incentivised) {
              this.fireTrackers("adGratify");
              AdManager.getInstance().delegateRegistry.notifyGratified(adConfig, networkInfo, adCampaign.getVolume());
            }
          }
          break;
        }
        case "start": {
          if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            TellalinAdActivity adActivity = (TellalinAdActivity) getActivity();
            adActivity.onAdReady(type);
          }
          break;
        }
        case "loaded":
          // The wrapper waits for this reply before it starts playback.
          evaluateScript("playAd();");
          break;
        // These progress events are accepted and deliberately produce no action.
        case "firstquartile":
        case "thirdquartile":
        case "midpoint":
        case "complete":
        case "resume":
        case "pause":
        case "click":
          break;
        case "adError": {
          if (getActivity() != null && getActivity() instanceof TellalinAdActivity) {
            TellalinAdActivity adActivity = (TellalinAdActivity) getActivity();
            // The error is reported before the close, and the close fires the close trackers
            // without notify.
            adActivity.onAdError(type);
            closeAd(false);
          }
          break;
        }
        default: {
          DebugLog.log("unhandled event triggered: ", json);
          break;
        }
      }
    } else if ("wrapperPrepared".equalsIgnoreCase(src)) {
      try {
        // The tag is placed inside a single-quoted script string.
        String statusText = this.adCampaign.statusText.replaceAll("\n", "")
            .replace("\\", "\\\\").replace("'", "\\'");
        String script = "initIMAWithTag('" + statusText + "', false)";
        this.evaluateScript(script);
      } catch (Exception e) {
        Logger2.error("", e);
        // A failure while building the script closes the ad, since playback cannot start without
        // the tag.
        this.closeAd(false);
      }
    }
  }

  @Override
  public void onDestroy() {
    if (webView != null) {
      webView.destroyWebView();
    }
    // Cleared after destroying so the destroyed view is no longer referenced.
    webView = null;
    super.onDestroy();
  }

}
