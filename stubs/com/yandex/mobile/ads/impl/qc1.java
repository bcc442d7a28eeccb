// Stand-in for the Yandex Mobile Ads SDK internal class qc1: hands a media source factory its data source factory.
package com.yandex.mobile.ads.impl;

public final class qc1 {

    private qc1() {
    }

    public static zs_2 c(zs_2 source, th_2 dataSourceFactory) {
        source.setDataSourceFactory(dataSourceFactory);
        return source;
    }
}
