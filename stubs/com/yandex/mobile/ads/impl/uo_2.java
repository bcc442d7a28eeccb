// Stand-in for the Yandex Mobile Ads SDK internal class uo_2 (the extractors factory that loads optional extensions by reflection).
package com.yandex.mobile.ads.impl;

import java.lang.reflect.Constructor;

public final class uo_2 {

    private uo_2() {
    }

    /** The optional decoder extension is not present here, so there is no constructor to load. */
    public static Constructor d() {
        return null;
    }

    /** The optional decoder extension is not present here, so there is no constructor to load. */
    public static Constructor e() {
        return null;
    }

    public interface a_2 {

        /** Supplies the constructor of an optional extension class, or null when it is absent. */
        interface a_3 {
            Constructor a_7();
        }
    }
}
