/*
 * Builds a full-size overlay layout holding an ad image, a progress bar, and close, replay and
 * branding buttons. Each view is created hidden (GONE or INVISIBLE) and already positioned, which
 * leaves visibility and content to callers. The views are exposed both as public fields and
 * through getters, so callers share these same instances. The constructor registers only the
 * branding button in subViews, mapped to the OTHER obstruction purpose, and getSubViews hands that
 * map out.
 */
package ad.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.iab.omid.library.pokkt.adsession.FriendlyObstructionPurpose;

import app.util7.AdSdkUtils;
import ui.assets.ImageAssets;

import java.util.HashMap;

public class AdOverlayLayout extends RelativeLayout {

    public ImageView adImageView;
    public ProgressBar progressBar;
    public ImageView closeButton;
    public ImageView replayButton;
    public ImageView brandingButton;
    /**
     * Maps overlay views to their obstruction purpose; getSubViews returns this map itself, so
     * entries callers add show up here too.
     */
    public HashMap<View, FriendlyObstructionPurpose> subViews = new HashMap<>();
    public final Context context;

    public ImageView getImgViewReplay() {
        return this.replayButton;
    }

    public ImageView getTellalinBrandingView() {
        return this.brandingButton;
    }

    public ImageView getTellalinImgBtnClose() {
        return this.closeButton;
    }

    public ImageView getTellalinImgViewAd() {
        return this.adImageView;
    }

    public ProgressBar getTellalinProgressBar() {
        return this.progressBar;
    }

    public AdOverlayLayout(Context context) {
        super(context);
        this.context = context;

        this.adImageView = new ImageView(context);
        // Tags are fixed strings, so callers can look the views up with findViewWithTag. The
        // branding and replay tags are also used by the views InterstitialAdView builds.
        this.adImageView.setTag("tellalin_tag_img_view_ad");
        this.adImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // GONE takes the image out of layout entirely, while the close and replay buttons below
        // use INVISIBLE and keep their 30dp slots.
        this.adImageView.setVisibility(View.GONE);
        // Full-size and centred; FIT_CENTER scales the bitmap to fit inside the view while keeping
        // its aspect ratio.
        RelativeLayout.LayoutParams adImageViewLP = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        adImageViewLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.adImageView.setLayoutParams(adImageViewLP);
        this.addView(adImageView);

        this.progressBar = new ProgressBar(context);
        this.progressBar.setTag("tellalin_tag_progress_bar");
        this.progressBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams progressBarParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressBarParam.addRule(CENTER_IN_PARENT);
        this.progressBar.setLayoutParams(progressBarParam);
        this.addView(progressBar);

        this.closeButton = new ImageView(context);
        this.closeButton.setTag("tellalin_tag_img_btn_close");
        this.closeButton.setContentDescription("test_skipButton");
        this.closeButton.setImageBitmap(ImageAssets.getIconFirst());
        // Shows the built-in first icon in a 30dp square at the top-right corner, with 5dp side
        // margins and no top margin, so it sits flush with the top edge.
        this.closeButton.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams closeButtonParam = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 30),
                AdSdkUtils.dpToPx(context, 30));
        closeButtonParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeButtonParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButtonParam.setMargins(AdSdkUtils.dpToPx(context, 5),
                0, AdSdkUtils.dpToPx(context, 5), 0);
        this.closeButton.setLayoutParams(closeButtonParam);
        this.addView(closeButton);

        this.replayButton = new ImageView(context);
        this.replayButton.setImageBitmap(ImageAssets.getIconNinth());
        this.replayButton.setContentDescription("test_replayButton");
        this.replayButton.setTag("tellalin_tag_replay_image_view");
        // Uses the same fixed ID 1015 and test tag as the replay view that InterstitialAdView
        // builds.
        this.replayButton.setId(1015);
        this.replayButton.setImageBitmap(ImageAssets.getIconNinth());
        this.replayButton.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams replayButtonLayoutParam = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 30),
                AdSdkUtils.dpToPx(context, 30));
        replayButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        replayButtonLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Mirrors the close button on the left side, but with a 5dp top margin as well.
        replayButtonLayoutParam.setMargins(AdSdkUtils.dpToPx(context, 5)
                , AdSdkUtils.dpToPx(context, 5), 0, 0);
        this.replayButton.setLayoutParams(replayButtonLayoutParam);
        this.addView(replayButton);

        this.brandingButton = new ImageView(context);
        this.brandingButton.setTag("tellalin_tag_branding_button");
        this.brandingButton.setId(1002);
        this.brandingButton.setImageBitmap(ImageAssets.getIconFourth());
        // A 50dp square at the bottom-left with a 5dp left margin, starting GONE rather than
        // INVISIBLE.
        this.brandingButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams brandingParam = new RelativeLayout.LayoutParams(
                AdSdkUtils.dpToPx(context, 50),
                AdSdkUtils.dpToPx(context, 50));
        brandingParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        brandingParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        brandingParam.setMargins(AdSdkUtils.dpToPx(context, 5), 0, 0, 0);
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
