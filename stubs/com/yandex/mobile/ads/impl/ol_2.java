// Stand-in for the Yandex Mobile Ads SDK internal class ol_2 (a one-argument consumer): only the member the app calls.
package com.yandex.mobile.ads.impl;

public interface ol_2 {
    void accept(Object value);
}
