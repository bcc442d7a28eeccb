// Stand-in for the Yandex Mobile Ads SDK internal interface oi1: supplies a parameter map.
package com.yandex.mobile.ads.impl;

import java.util.Map;

public interface oi1 {
    Map a();
}
