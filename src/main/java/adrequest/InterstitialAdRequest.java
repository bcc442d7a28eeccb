/*
 * Interstitial ad request: passes the request's adConfig with its interstitial settings and the
 * INTERSTITIAL format to the full-screen base, adding no behaviour of its own.
 */
package adrequest;

import adapter.ads.AdConfig2;
import ads.fullscreen.FullScreenAdBase;
import app.ads.BannerLoader;
import mediation.AdAdapter;
import listeners.AdListener2;

/**
 * 插頁式廣告的請求。
 */
public final class InterstitialAdRequest extends FullScreenAdBase<AdListener2> {

  public InterstitialAdRequest(AdRequestParams r, AdAdapter<?, Object> a, AdListener2 l) {
    super(r, a, new AdConfig2(r.adConfig, r.adConfig.interstitialSettings, BannerLoader.AdFormat.INTERSTITIAL), l);
  }
}
