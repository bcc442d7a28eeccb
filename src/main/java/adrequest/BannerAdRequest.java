/*
 * Banner-format ad request built on the shared AdBase: it wraps the request's adConfig with its
 * banner settings, adds the user ID and layout to outgoing renderer parameters, and adds size and
 * placement to event parameters. buildRequest combines base parameters built from adContext with
 * the map produced by applyExtras.
 */
package adrequest;

import android.text.TextUtils;

import adapter.ads.AdConfig2;
import adapter.ads.BannerPlacement;
import ads.fullscreen.AdBase;
import valvabex.AdEvent;
import app.ads.AdSize;
import app.ads.BannerLoader;
import app.ads.RequestUtils;
import mediation.AdAdapter;
import requests.AdRequestData;
import listeners.BannerListener;
import params.ParamBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 橫幅廣告的請求。
 */
public final class BannerAdRequest extends AdBase<BannerListener> {

  /**
   * 指定廣告橫幅的視覺大小。
   */
  public final AdSize bannerLayout;

  public final boolean refreshEnabled;

  public BannerAdRequest(AdRequestParams r, AdAdapter<?, Object> a,
                  AdSize adSize, BannerPlacement placement, boolean refreshEnabled, BannerListener listener) {
    // r.adConfig is read twice here, so it must be non-null before construction.
    super(r, a, new AdConfig2(r.adConfig, r.adConfig.bannerSettings, BannerLoader.AdFormat.BANNER), listener);
    bannerLayout = adSize;
    this.placement = placement;
    this.refreshEnabled = refreshEnabled;
  }

  @Override public final boolean isRefreshEnabled() {
    return refreshEnabled;
  }

  @Override
  public final Map<String, Object> applyExtras(Map<String, Object> b) {

    // A null map is replaced by a new one; a non-null map is changed in place and returned, so the
    // caller's map gains these keys.
    if (b == null) {
      b = new HashMap<String, Object>();
    }

    b.put("userId", requestParams.userId);

    // The layout is sent only when the config ID is null or empty; with an ID set, the size is
    // left out of the request.
    if (requestParams != null && bannerLayout != null&& TextUtils.isEmpty(requestParams.adConfig.getId())) {
      b.put("bannerLayout", bannerLayout);
    }
    return b;
  }

  @Override public final AdRequestData buildRequest(String args, Map<String, Object> params) {
    HashMap<String, Object> config = new HashMap<String, Object>();
    config.putAll(ParamBuilder.build(adContext));

    Map<String, Object> rendererParams = applyExtras(params);

    return new AdRequestData(args, config, rendererParams);
  }

  /**
   * 在呼叫橫幅廣告 Event 時特殊處理橫幅廣告必要欄位。
   */
  @Override
  public final Map<String, Object> createEventParams(AdEvent event) {
    // Starts from the base event parameters, then adds the layout size and the placement name when
    // each is set.
    Map<String, Object> params = super.createEventParams(event);
    if (bannerLayout != null) {
      RequestUtils.putSize(params, bannerLayout.getSize());
    }
    if (placement != null) {
      String placementName = placement == null ? "" : placement.name;
      params.put("placement", placementName);
    }
    return params;
  }


}
