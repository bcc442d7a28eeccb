/*
 * Runnable that reports a banner load failure to the banner listener currently stored on the
 * shared holder, then logs the error message.
 */
package app.ads;

import common.AdErrorInfo;
import listeners.BannerAdListener;
import logging.LogLevel;

public final class BannerLoadFailedTask implements Runnable {
    public BannerLoadFailedTask(AdListeners parent, AdErrorInfo error) {
        this.listener = parent;
        this.error = error;
    }

    public AdListeners listener;
    public AdErrorInfo error;

    @Override
    public final void run() {
        BannerAdListener callback = listener.bannerListener;
        // The listener is read at run time, not at construction, so one registered after the task
        // was created still receives the error.
        if (callback != null) {
            callback.onBannerAdLoadFailed(error);
            LogLevel.CALLBACK.info("onBannerAdLoadFailed() error = " + error.message);
        }
    }
}
