// Stand-in for the Yandex Mobile Ads SDK internal class wn_2: a result and the listener that receives it.
package com.yandex.mobile.ads.impl;

public class wn_2 {

    public interface a_2 {
        void a(wn_2 result);
    }
}
