/*
 * Type that the activity's generated component is cast to, so that injectInterstitial can be
 * called with the activity.
 */
package ui.interstitial.inject;

import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity;

public interface InterstitialInjectTarget {

    void injectInterstitial(InterstitialDetailActivity activity);

}
