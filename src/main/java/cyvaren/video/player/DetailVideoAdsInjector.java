/*
 * Declares the one call that supplies dependencies to a DetailVideoAdsActivity.
 */
package cyvaren.video.player;

import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;

public interface DetailVideoAdsInjector {
    void inject(DetailVideoAdsActivity activity);
}
