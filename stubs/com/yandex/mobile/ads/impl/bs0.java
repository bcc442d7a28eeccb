// Stand-in for the Yandex Mobile Ads SDK internal interface bs0: a task with no arguments.
package com.yandex.mobile.ads.impl;

public interface bs0 {
    void a();
}
