// Stand-in for com.google.android.gms.ads.mediation.UnifiedNativeAdMapper of Google Mobile Ads (play-services-ads, not served here):
// holds the assets an adapter maps for the SDK to render; click, impression and view tracking are left to the SDK.
package com.google.android.gms.ads.mediation;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.Map;

/**
 * Holds only part of the library's assets: unlike the library, it has no setters for images,
 * price, store, advertiser or extras, so an adapter using this mapper cannot pass those on.
 */
public abstract class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private NativeAd.Image icon;
    private View mediaView;
    private boolean hasVideoContent;
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    public final void setMediaView(View mediaView) {
        this.mediaView = mediaView;
    }

    public final void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final String getHeadline() {
        return headline;
    }

    public final String getBody() {
        return body;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final NativeAd.Image getIcon() {
        return icon;
    }

    public final View getMediaView() {
        return mediaView;
    }

    public final boolean hasVideoContent() {
        return hasVideoContent;
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final boolean getOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public void handleClick(View view) {
    }

    public void recordImpression() {
    }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }
}
