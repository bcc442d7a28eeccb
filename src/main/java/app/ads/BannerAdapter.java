/*
 * Ad unit manager fixed to the banner format, which passes BANNER to its parent and reports it
 * again from getAdUnit.
 */
package app.ads;

import adapter.ads.AdInstance;

public final class BannerAdapter extends AdUnitManager<Object> {
    public BannerAdapter(DeviceInfo ai, AdInstance adInstance) {
        super(ai, adInstance, BannerLoader.AdFormat.BANNER);
    }
    @Override
    public final BannerLoader.AdFormat getAdUnit() {
        return BannerLoader.AdFormat.BANNER;
    }
}
