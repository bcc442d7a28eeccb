/*
 * Runnable that passes an ad load failure to whatever general listener is registered on the shared
 * listener holder when it runs.
 */
package app.ads;

import common.AdErrorInfo;
import listeners.AdListener;
import logging.LogLevel;

public final class AdLoadFailedTask implements Runnable {
    public AdLoadFailedTask(AdListeners parent, AdErrorInfo error) {
        listener = parent;
        this.error = error;
    }

    public AdListeners listener;
    public AdErrorInfo error;

    @Override
    public final void run() {
        AdListener callback = listener.adListener;
        // With no listener registered, the error is dropped and nothing is logged.
        if(callback != null) {
            callback.onAdLoadFailed(error);
            LogLevel.CALLBACK.info("onAdLoadFailed() error = " + error.message);
        }
    }
}
