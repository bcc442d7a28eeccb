// Stand-in for the Yandex Mobile Ads SDK internal class m90 (the listener set) and its event interfaces.
package com.yandex.mobile.ads.impl;

public final class m90 {

    private m90() {
    }

    /** An event handed to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Called once for a listener after a round of events, with the flags of that round. */
    public interface b_2 {
        void a(Object listener, nw_2 flags);
    }
}
