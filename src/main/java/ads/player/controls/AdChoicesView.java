/*
 * Shows a padded ad-choices icon on a white background that opens a privacy URL when tapped, or
 * shows a caller-supplied delegate view in its place. The URL is looked up on each click from the
 * MediationResponse set through setNativeAdElement, so it can be set or changed after
 * construction.
 */
package ads.player.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import ad.model.MediationResponse;
import config.FormatterFactory;
import core.MediaContent;
import images.AdImages;

public class AdChoicesView extends FrameLayout {

    /**
     * Child that fills this layout; it keeps its click listener while it is hidden by a delegate.
     */
    public ImageView iconView;
    public View delegateView;
    /**
     * Null until setNativeAdElement is called; getAdChoicesUrl then falls back to the built-in
     * default URL.
     */
    public MediationResponse nativeAd;

    public AdChoicesView(Context context) {
        super(context);

        iconView = new ImageView(getContext());
        BitmapDrawable d =
                new BitmapDrawable(getResources(), AdImages.adChoicesImage);
        iconView.setImageDrawable(d);
        iconView.setBackgroundColor(Color.WHITE);
        iconView.setOnClickListener(new AdChoicesClickListener(this));

        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 3 dp is converted to pixels for the current screen density so the padding looks the same
        // size on every screen.
        int paddingInDip = 3;
        int paddingInPixels = FormatterFactory.dpToPx(paddingInDip, getResources());
        iconView.setPadding(paddingInPixels, paddingInPixels, paddingInPixels, paddingInPixels);

        addView(iconView, layoutParams);
    }


    /**
     * Starts from the default URL. If a mediation ad is present, its native ad's URL is used,
     * which may itself be null. Otherwise nativeAd.adChoicesUrl is used only when it is non-empty,
     * and it is never read while a mediation ad exists.
     */
    public String getAdChoicesUrl() {
        String url = "https://adprivacy.example/end-users-privacy-policy/";
        if (nativeAd != null) {
            if (nativeAd.mediationAd != null) {
                MediaContent m = nativeAd.mediationAd.media;
                if (m != null && m.getNativeAd() != null) {
                    url = m.getNativeAd().getAdChoicesUrl();
                }
            } else if (nativeAd.adChoicesUrl != null && !nativeAd.adChoicesUrl.isEmpty()) {
                url = nativeAd.adChoicesUrl;
            }
        }
        return url;
    }

    /**
     * Only one delegate is kept: the previous one is removed first. A non-null view hides the icon
     * while still taking space, and null shows the icon again.
     */
    public void setDelegateAdChoiceView(View view) {
        if (delegateView != null) {
            removeView(delegateView);
        }
        delegateView = view;

        if (view != null) {
            addView(delegateView);
            iconView.setVisibility(INVISIBLE);
        } else {
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setNativeAdElement(final MediationResponse nativeAd) {
        this.nativeAd = nativeAd;
    }
}
