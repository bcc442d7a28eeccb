/*
 * Receives native ad load results for an AdLoader2 and passes them on to the loader's own
 * listener. On success, it picks a mediation candidate within the time remaining before the
 * deadline, then copies that candidate's native content into the response. When nothing usable is
 * found, it fires the no-ad pixel and takes the error path. Both paths clear the loader's loading
 * flag before notifying the loader's listener.
 */
package ad.model;

import adunit.AdUnit;
import com.smartadserver.android.library.exception.SASNoAdToDeliverException;
import mediation.BaseAdView;
import mediation.NativeAdContent;

import java.lang.ref.WeakReference;

public class NativeLoadHandler implements AdLoader2.LoadListener {
    public final AdUnit adUnit;
    public final long deadline;
    public final AdLoader2 loader;

    public NativeLoadHandler(AdLoader2 adLoader, long deadline, AdUnit adUnit) {
        this.loader = adLoader;
        this.deadline = deadline;
        this.adUnit = adUnit;
    }

    @Override // ad.model.AdLoader2.LoadListener
    public void onError(Exception exception) {
        // Reads as: when an adUnit is present, the error is a no-ad exception and the unit's
        // status is 1, the unit is reset and then released.
        if (!(this.adUnit == null || !(exception instanceof SASNoAdToDeliverException) || this.adUnit.getStatus() != 1)) {
            this.adUnit.reset();
            this.adUnit.release();
        }
        this.loader.loading = false;
        // The lock is on this handler, so only callbacks of this same handler are serialised while
        // the listener is read and called.
        synchronized (this) {
            AdLoader2.LoadListener listener = this.loader.listener;
            if (listener != null) {
                listener.onError(exception);
            }
        }
    }

    @Override // ad.model.AdLoader2.LoadListener
    public void onLoaded(final MediationResponse response) {
        // The remaining time budget becomes negative if the deadline has already passed, for
        // example a deadline of 1000 checked at 1200 gives -200.
        long timeout = this.deadline - System.currentTimeMillis();
        MediationAd[] mediationAds = response.mediationAds;
        if (mediationAds != null) {
            BaseAdView adView = new BaseAdView(this.loader.context, null) {
                {
                    new WeakReference<>(response);
                }
            };
            final MediationAd selectedAd = adView.selectMediationAd(mediationAds, timeout, response.placement, response.parameters, response.extraParameters, AdFormat.NATIVE, this.loader.mediationOptions);
            int hasTitle = 0;
            if (response.title != null) {
                hasTitle = 1;
            }
            // A response counts as empty only when no candidate was selected and it also has no
            // title of its own. Such a response goes through onError, which clears the loading
            // flag and notifies the listener, so returning here avoids a second notification.
            if (selectedAd == null && hasTitle == 0) {
                if (response.noAdUrl != null && response.noAdUrl.length() > 0) {
                    this.loader.pixelManager.callPixel(response.noAdUrl, true);
                }
                onError(new SASNoAdToDeliverException(" No native mediation ad available. Details: " + adView.errorDetails));
                return;
            }
            response.selectedMediationAd = selectedAd;
            // The native fields are overwritten only when the chosen candidate actually provides
            // native content; otherwise the response keeps its own values.
            if (!(selectedAd == null || selectedAd.media == null || selectedAd.media.getNativeAdContent() == null)) {
                NativeAdContent content = selectedAd.media.getNativeAdContent();
                response.title = content.getTitle();
                response.subtitle = content.getSubtitle();
                response.icon = new MediationResponse.ImageElement(content.getIconUrl(), content.getIconWidth(), content.getIconHeight(), null);
                response.coverImage = new MediationResponse.ImageElement(content.getCoverImageUrl(), content.getCoverImageWidth(), content.getCoverImageHeight(), null);
                response.callToAction = content.getCallToAction();
                float rating = content.getRating();
                // The rating is clamped so that 7.2 becomes 5.0, while any negative value such as
                // -0.5 becomes -1.0.
                if (rating > 5.0f) {
                    rating = 5.0f;
                }
                if (rating < 0.0f) {
                    rating = -1.0f;
                }
                response.rating = rating;
                response.body = content.getBody();
                response.extraContent = content.getExtraContent();
                response.creativeType = selectedAd.creativeType;
                if (selectedAd.trackers != null) {
                    response.setTrackers(selectedAd.trackers);
                }
                // The result is a one-element array when the candidate has a media URL, and an
                // empty array otherwise, never null.
                response.mediaUrls = selectedAd.mediaUrl != null ? new String[]{selectedAd.mediaUrl} : new String[0];
                response.extraInfo = content.getExtraInfo();
            }
        }
        this.loader.loading = false;
        synchronized (this) {
            AdLoader2.LoadListener listener = this.loader.listener;
            if (listener != null) {
                listener.onLoaded(response);
            }
        }
    }
}
