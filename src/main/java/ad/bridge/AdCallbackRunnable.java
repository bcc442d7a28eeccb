/*
 * Runs one of three deferred failure notifications on an ad callback, chosen by the int kind fixed
 * at construction. Kinds 0 and 1 report a show failure through the callback's g method, with codes
 * SESSION_NOT_STARTED and NO_CACHED_AD. Any other kind reports a load failure through e with
 * SESSION_NOT_STARTED. Each branch casts the callback to e_2, so any other AdCallback type throws
 * ClassCastException when run.
 */
package ad.bridge;

import adformats.Ad;
import callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import events.AdLoadEvent;
import events.AdLoadParams;
import events.AdShowParams;

public final class AdCallbackRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 are show failures, and every other value, such as 2 or
     * -1, takes the load-failure branch.
     */
    public final int kind;
    public final AdCallback callback;
    public final Ad ad;

    public AdCallbackRunnable(AdCallback callback, Ad ad, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdCallback callback = this.callback;
                Ad ad = this.ad;
                // Throws before any event is built if either field is null.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(ad, "$ad");
                AdLoadEvent adLoadEvent = new AdLoadEvent(null, ad, 2);
                com.google.ads.mediation.chartboost.e_2 mediationCallback = (com.google.ads.mediation.chartboost.e_2) callback;
                mediationCallback.g(adLoadEvent, new AdShowParams(AdShowParams.Code.SESSION_NOT_STARTED, null, 2));
                return;
            case 1:
                AdCallback callback2 = this.callback;
                Ad ad2 = this.ad;
                Intrinsics.checkNotNullParameter(callback2, "$callback");
                Intrinsics.checkNotNullParameter(ad2, "$ad");
                AdLoadEvent adLoadEvent2 = new AdLoadEvent(null, ad2, 2);
                com.google.ads.mediation.chartboost.e_2 mediationCallback2 = (com.google.ads.mediation.chartboost.e_2) callback2;
                mediationCallback2.g(adLoadEvent2, new AdShowParams(AdShowParams.Code.NO_CACHED_AD, null, 2));
                return;
            default:
                AdCallback callback3 = this.callback;
                Ad ad3 = this.ad;
                Intrinsics.checkNotNullParameter(callback3, "$callback");
                Intrinsics.checkNotNullParameter(ad3, "$ad");
                // The load event gets 0 as its last argument, where both show branches pass 2.
                AdLoadEvent adLoadEvent3 = new AdLoadEvent(null, ad3, 0);
                com.google.ads.mediation.chartboost.e_2 mediationCallback3 = (com.google.ads.mediation.chartboost.e_2) callback3;
                mediationCallback3.e(adLoadEvent3, new AdLoadParams(AdLoadParams.Code.SESSION_NOT_STARTED, null, 2));
                return;
        }
    }
}
