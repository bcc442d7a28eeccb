// Stand-in for the Yandex Mobile Ads SDK internal class fo_2.
package com.yandex.mobile.ads.impl;

public final class fo_2 {
    public final hj_2 a;

    public fo_2(hj_2 a) {
        this.a = a;
    }

    /** The stand-in has no state to update from the event. */
    public static void A(k9_2 listener, nw_2 flags) {
    }

    /** The SDK is not part of this build: there is no SDK state for this call to act on. */
    public static void W(fo_2 target) {
    }
}
