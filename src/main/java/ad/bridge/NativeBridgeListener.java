/*
 * Defines the callbacks through which a bridge drives ad display and sends mute state, errors and
 * playback progress back to its listener.
 */
package ad.bridge;

import android.content.Context;

import errors.AdErrors;

public interface NativeBridgeListener {

   public abstract void setMuted(boolean mIsMuted);

    void showAd(Context context, String ad, Boolean isNativeBridgeShowVideo);

    void dismiss();

    boolean canShow(Context context,  final Boolean isStartActivity, final com.chartboost.sdk.impl.g2_2 state);

    void reportError(String ad, AdErrors.Error error);

    void updateProgress(String progress, Float timeRemaining, Float timeLapsed);
}
