/*
 * Lays out a VPAID ad player: a full-size web view on a black background, set up from the
 * campaign, with a centred indeterminate progress bar, a top-right skip button, a feedback layout
 * and a bottom-left branding button drawn over it. The progress bar, skip button and branding
 * button are registered in subViews with their obstruction purposes, and the feedback layout is
 * handed the same map. Unlike in the overlay layout, the progress bar, skip button and branding
 * button all start visible.
 */
package ad.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import ad.campaign.Campaign;
import app.feedback.web.TellalinWebView;
import app.util7.AdSdkUtils;
import ui.assets.ImageAssets;

import java.util.HashMap;

public class VpaidAdLayout extends RelativeLayout {

    /**
     * This map is shared with the FeedbackLayout built in the constructor, so anything it puts in
     * the map is also returned by getSubViews.
     */
    public HashMap<View, FriendlyObstructionPurpose> subViews = new HashMap<>();
    public final Context context;

    public TellalinWebView webViewVpaid;
    public ProgressBar progressBar;
    public ImageView skipButton;
    public FeedbackLayout feedbackLayout;
    public ImageView brandingButton;

    public TellalinWebView getWebViewVPAID() {
        return this.webViewVpaid;
    }

    public ImageView getTellalinSkipButton() {
        return this.skipButton;
    }

    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public VpaidAdLayout(Context context, Campaign campaign) {
        super(context);
        this.context = context;

        // The black background shows wherever the web view's content is transparent or does not
        // reach.
        this.setBackgroundColor(getResources().getColor(android.R.color.black));

        webViewVpaid = new TellalinWebView(context);
        webViewVpaid.setup(context, campaign);

        RelativeLayout.LayoutParams webViewLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webViewVpaid.setLayoutParams(webViewLayout);
        // Added first, so every later child draws on top of the web view.
        this.addView(webViewVpaid);

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        RelativeLayout.LayoutParams progressBarLP = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 48),
                AdSdkUtils.dpToPx(context, 48));
        progressBarLP.addRule(CENTER_IN_PARENT);
        progressBar.setLayoutParams(progressBarLP);
        this.addView(progressBar);
        subViews.put(progressBar, FriendlyObstructionPurpose.OTHER);

        this.skipButton = new ImageView(context);
        this.skipButton.setTag("tellalin_tag_skip_button");
        skipButton.setId(1008);
        skipButton.setContentDescription("test_skipButton");
        skipButton.setImageBitmap(ImageAssets.getIconFirst());

        RelativeLayout.LayoutParams skipButtonParam = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 30),
                AdSdkUtils.dpToPx(context, 30));
        // With no margins, the 30dp skip button sits flush in the top-right corner; it is the only
        // view here mapped to CLOSE_AD.
        skipButtonParam.addRule(ALIGN_PARENT_TOP);
        skipButtonParam.addRule(ALIGN_PARENT_RIGHT);
        skipButton.setLayoutParams(skipButtonParam);
        this.addView(skipButton);
        subViews.put(skipButton, FriendlyObstructionPurpose.CLOSE_AD);

        this.feedbackLayout = new FeedbackLayout(context, this.subViews);
        // The trigger button is built for display type 3, with this layout passed as its parent.
        this.feedbackLayout.addTriggerButton(this, context, 3);
        this.feedbackLayout.addFeedbackPopup(this, context);

        this.brandingButton = new ImageView(context);
        this.brandingButton.setTag("tellalin_tag_branding_button");
        this.brandingButton.setId(1002);
        this.brandingButton.setImageBitmap(ImageAssets.getIconFourth());
        this.brandingButton.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams brandingParam = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 50),
                AdSdkUtils.dpToPx(context, 50));
        brandingParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        brandingParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        brandingParam.setMargins(AdSdkUtils.dpToPx(context, 5),
                AdSdkUtils.dpToPx(context, 30), 0, 0);
        this.brandingButton.setLayoutParams(brandingParam);
        this.addView(brandingButton);
        this.subViews.put(this.brandingButton, FriendlyObstructionPurpose.OTHER);
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<View, FriendlyObstructionPurpose> getSubViews() {
        return this.subViews;
    }
}
