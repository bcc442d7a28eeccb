/*
 * Callback contract for ad lifecycle events, each receiving the View involved, from load and
 * failure through click, open, close, leaving and impression.
 */
package app.ads.core;

import android.view.View;

public interface AdEventListener {
    void onAdLoaded(View view);

    void onAdFailed(View view);

    void onAdClicked(View view);

    void onAdClosed(View view);

    void onAdOpen(View view);

    void onAdLeftApplication(View view);

    void onImpressionFired(View view);
}
