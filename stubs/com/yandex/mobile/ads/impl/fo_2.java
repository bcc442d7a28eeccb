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

    /*
     * The SDK's dispatchers (app/ads/dispatch/*Callback) hand an event with its origin to the listener
     * through these. The stand-in listener k9_2 has no callbacks, so there is nothing to hand it.
     */
    public static void f(k9_2.a_2 origin, k9_2 listener) {
    }

    public static void M(k9_2.a_2 origin, k9_2 listener) {
    }

    public static void j0(k9_2.a_2 origin, k9_2 listener) {
    }

    public static void f0(k9_2.a_2 origin, k9_2 listener) {
    }

    public static void X(k9_2.a_2 origin, k9_2 listener) {
    }

    public static void y(k9_2.a_2 origin, boolean value, k9_2 listener) {
    }

    public static void U(k9_2.a_2 origin, boolean value, k9_2 listener) {
    }

    public static void c0(k9_2.a_2 origin, boolean value, k9_2 listener) {
    }

    public static void H(k9_2.a_2 origin, String key, k9_2 listener) {
    }

    public static void P(k9_2.a_2 origin, String key, k9_2 listener) {
    }

    public static void p(k9_2.a_2 origin, String key, long start, long end, k9_2 listener) {
    }

    public static void K(k9_2.a_2 origin, String key, long start, long end, k9_2 listener) {
    }
}
