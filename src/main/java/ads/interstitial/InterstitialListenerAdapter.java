/*
 * Passes feedback-layout events on to the interstitial view's listener. A skip rebinds the frame's
 * trigger button when a frame exists. An ad event is forwarded, and then any feedback popup is
 * hidden. State changes are ignored.
 */
package ads.interstitial;

import android.view.View;

import ad.view.FeedbackLayout;

public class InterstitialListenerAdapter implements FeedbackLayout.FeedbackListener
{
	public final InterstitialView adView;

	public InterstitialListenerAdapter(InterstitialView adView)
	{
		this.adView = adView;
	}

	@Override
	public void onSkip()
	{
		if (adView.frame != null)
		{
			adView.listener.bindView(adView.frame.triggerButton);
		}
	}

	@Override
	public void onAdEvent(String event, String userData, String beaconsId)
	{
		adView.listener.onEvent(event, userData, beaconsId);
		if (adView.frame != null && adView.frame.feedbackPopup != null)
		{
			adView.frame.feedbackPopup.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStateChanged(boolean finished)
	{
	}
}
