/*
 * Builds a Runnable that, when run, reports one fixed outcome for one ad to a loader callback,
 * with the outcome chosen by the integer given at construction. Type 0 reports through
 * showWithCallback with an AdLoadParams code of SESSION_NOT_STARTED. Type 1 reports through
 * showWithListener with an AdShowParams code of SESSION_NOT_STARTED. Any other value reports
 * through showWithListener with NO_CACHED_AD.
 */
package ad.bridge;

import events.AdLoadEvent;
import events.AdLoadParams;
import events.AdShowParams;
import adformats.Ad;
import app.ads2.AdLoader2;
import app.ads2.ManagedAdLoader;

public final class AdCallbackRunnable2 implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or anything else for the default branch.
     */
    public final int type;
    public final Ad ad;
    public final ManagedAdLoader callback;

    public AdCallbackRunnable2(ManagedAdLoader managedAdLoader, Ad ad, int i) {
        this.type = i;
        this.callback = managedAdLoader;
        this.ad = ad;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdLoader2 adLoader2 = this.callback;
                Ad ad = this.ad;
                // Either field being null makes these checks throw before the callback is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adLoader2, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad, "$ad");
                adLoader2.showWithCallback(new AdLoadEvent(null, ad, 0), new AdLoadParams(AdLoadParams.Code.SESSION_NOT_STARTED, null, 2));
                return;
            case 1:
                AdLoader2 adLoader22 = this.callback;
                Ad ad2 = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adLoader22, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad2, "$ad");
                adLoader22.showWithListener(new AdLoadEvent(null, ad2, 2), new AdShowParams(AdShowParams.Code.SESSION_NOT_STARTED, null, 2));
                return;
            // Any type other than 0 and 1, negative values included, reports NO_CACHED_AD.
            default:
                AdLoader2 adLoader23 = this.callback;
                Ad ad3 = this.ad;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adLoader23, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ad3, "$ad");
                adLoader23.showWithListener(new AdLoadEvent(null, ad3, 2), new AdShowParams(AdShowParams.Code.NO_CACHED_AD, null, 2));
                return;
        }
    }
}
