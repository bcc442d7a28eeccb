/*
 * A RelativeLayout that holds an interstitial ad's state: the current feedback frame, a waiting
 * replacement web view, ad data and campaign, and views to report as OM friendly obstructions. The
 * constructor makes it transparent and takes focus so it receives key events. setFrameLayoutParams
 * applies margins read as dp from a JSON padding preference. replaceFrame swaps the waiting web
 * view in: it hides the old popup, removes every child, destroys the old frame, then calls
 * showFrame.
 */
package ads.interstitial;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import ad.campaign.Campaign;
import ad.cards.BaseAdCard;
import ad.view.FeedbackLayout;
import app.audio.ActionListener;
import links.UrlHandler;
import app.config.AppConfig;
import app.feedback.web.TellalinWebView;
import logging.Logger2;
import app.util7.CommonUtils;

public class InterstitialView extends RelativeLayout
{
	/**
	 * Feature names accepted by isFeatureSupported. Matching uses equals, so it is exact and
	 * case-sensitive: "Calendar" is reported as unsupported.
	 */
	public final List<String> supportedFeatures = Arrays.asList("calendar", "inlineVideo", "storePicture", "sms", "tel", "location", "playAudio", "camera", "network", "shake", "tilt", "heading", "orientation", "map");
	public ActionListener listener;
	public boolean paused;
	public FeedbackLayout frame;
	public TellalinWebView pendingFrame;
	public int state;
	public BaseAdCard adData;
	public Context context;
	public UrlHandler callback = null;
	public RelativeLayout container;
	public Campaign config;
	public ProgressBar loadingBar;
	public TextView countdownText;
	public ImageView skipImage;
	public ImageView iconImage;
	public String adId;
	public String adUrl;
	/**
	 * Views mapped to their friendly-obstruction purpose; starts empty.
	 */
	public HashMap<View, FriendlyObstructionPurpose> obstructionViews = new HashMap<>();

	public InterstitialView(Context context)
	{
		super(context);
		this.context = context;
		state = 2;
		// Being focusable in touch mode and requesting focus lets the view get key events such as
		// Back while it is shown.
		setFocusableInTouchMode(true);
		setBackgroundColor(getResources().getColor(android.R.color.transparent));
		requestFocus();
	}

	public void setFrameLayoutParams(LayoutParams params)
	{
		// When the padding preference is empty, the params keep their existing margins.
		if (CommonUtils.isNotEmpty(AppConfig.getInstance().prefs.getString("padding", "")))
		{
			try
			{
				String margins = AppConfig.getInstance().prefs.getString("padding", "");
				// Expects an object such as {"top":16,"left":8}. optInt turns missing keys into 0,
				// so that example gives top 16 dp, left 8 dp, and right and bottom 0, each
				// converted by dpToPx.
				JSONObject marginJson = new JSONObject(margins);

				int top = marginJson.optInt("top");
				int bottom = marginJson.optInt("bottom");
				int left = marginJson.optInt("left");
				int right = marginJson.optInt("right");

				params.setMargins(CommonUtils.dpToPx(context, left), CommonUtils.dpToPx(context, top), CommonUtils.dpToPx(context, right), CommonUtils.dpToPx(context, bottom));
			}
			catch (Throwable e)
			{
				Logger2.error("Interstitial Margin parsing failed", e);
			}
		}

	}

	public void setup(final String url, final String id, BaseAdCard adData)
	{

	}

	public void showFrame(TellalinWebView adWebView)
	{

	}

	public boolean isFeatureSupported(String feature)
	{
		boolean supported = supportedFeatures.contains(feature);
		Logger2.debug("isFeatureSupported :" + feature + " " + supported);
		return supported;
	}

	public void release()
	{

	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent keyEvent)
	{
		// A Back key release returns false without calling super. This skips the children's
		// pre-IME handling and leaves the event unconsumed for later dispatch. Every other event
		// takes the default path.
		if (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			return false;
		}
		else
		{
			return super.dispatchKeyEventPreIme(keyEvent);
		}
	}

	public HashMap<View, FriendlyObstructionPurpose> getSubViews()
	{
		return null;
	}

	public void replaceFrame()
	{
		// Does nothing unless a replacement web view is waiting.
		if (pendingFrame != null)
		{
			if (frame != null && frame.isPopupVisible())
			{
				frame.feedbackPopup.setVisibility(GONE);
			}
			// Every child is detached before the old frame is destroyed and showFrame runs, so no
			// view of the old frame stays attached.
			removeAllViews();
			if (frame != null)
			{
				frame.destroy(context);
			}
			showFrame(pendingFrame);
			// Clearing the waiting frame makes a repeat call a no-op until a new one is queued.
			pendingFrame = null;
		}
	}
}
