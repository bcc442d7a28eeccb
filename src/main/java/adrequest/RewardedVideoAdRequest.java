/*
 * Rewarded-video ad request: wraps the request's adConfig with its rewarded settings and the
 * REWARDED_VIDEO format and hands it to the full-screen base unchanged.
 */
package adrequest;

import adapter.ads.AdConfig2;
import ads.fullscreen.BasicFullScreenAd;
import app.ads.BannerLoader;
import mediation.AdAdapter;
import callbacks.FullScreenListener;

/**
 * 激勵式影片廣告的請求。
 */
public final class RewardedVideoAdRequest extends BasicFullScreenAd<FullScreenListener> {

  public RewardedVideoAdRequest(AdRequestParams r, AdAdapter<?, Object> a, FullScreenListener l) {
    super(r, a, new AdConfig2(r.adConfig, r.adConfig.rewardedSettings, BannerLoader.AdFormat.REWARDED_VIDEO), l);
  }
}
