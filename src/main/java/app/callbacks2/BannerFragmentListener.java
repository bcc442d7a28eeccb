/*
 * Callback that receives a banner fragment once it is ready.
 */
package app.callbacks2;

import id.co.cyvaren.presentation.homebanner.BannerFragmentV2;

public interface BannerFragmentListener {
    void onFragmentReady(BannerFragmentV2 bannerFragment);
}
