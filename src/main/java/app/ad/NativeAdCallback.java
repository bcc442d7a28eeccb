package app.ad;

/**
 * Marks the presenter of the native ad shown in an AdMediaLayout; the layout casts it back to
 * AdCampaignView.
 */
public interface NativeAdCallback {
}
