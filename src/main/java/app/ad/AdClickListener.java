package app.ad;

import android.view.View;

/**
 * Restarts the ad video when the clicked view is tapped.
 */
public class AdClickListener implements View.OnClickListener{
	
	public final AdCampaignView ad;
	
	public AdClickListener(AdCampaignView vadCampaignView, AdCampaignView ad_) {
		ad = ad_;
	}
	
	@Override
	public void onClick(View view) {
		// Any tap on the view restarts the ad's video.
		ad.restartVideo();
	}
}
