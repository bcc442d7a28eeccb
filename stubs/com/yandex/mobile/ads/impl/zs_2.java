// Stand-in for the Yandex Mobile Ads SDK internal class zs_2 (a media source factory) and its factory hook.
package com.yandex.mobile.ads.impl;

public class zs_2 {

    private th_2 dataSourceFactory;

    public th_2 getDataSourceFactory() {
        return dataSourceFactory;
    }

    public void setDataSourceFactory(th_2 factory) {
        dataSourceFactory = factory;
    }

    public interface b_2 {
        zs_2 a(th_2 dataSourceFactory);
    }
}
