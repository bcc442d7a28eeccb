// Stand-in for the Yandex Mobile Ads SDK internal class pt_2 (player event dispatch).
package com.yandex.mobile.ads.impl;

public final class pt_2 {

    private pt_2() {
    }

    /** The stand-in player raises no events, so there is nothing to forward. */
    public static void k(gt0.b_2 listener) {
    }

    /** The stand-in player has no state behind an event, so forwarding one changes nothing. */
    public static void t(pt_2 player, rt_2.d_2 event) {
    }

    public static void A(ad0 source, gt0.b_2 listener) {
    }

    /** Listener events of the stand-in player; it has no state to report, so each is empty. */
    public static final class b_2 {

        private b_2() {
        }

        public static void f(com.yandex.mobile.ads.exo.metadata.Metadata metadata, gt0.b_2 listener) {
        }

        public static void h(xm_2 source, gt0.b_2 listener) {
        }

        public static void a(b_2 event, gt0.b_2 listener) {
        }

        public static void c(zp_2 source, gt0.b_2 listener) {
        }

        public static void g(ji1 source, gt0.b_2 listener) {
        }
    }
}
