/*
 * Records playback progress in SessionTracker under the campaign's caption, and does nothing when
 * no campaign is given.
 */
package util.core;

import android.content.Context;

import ad.campaign.Campaign;
import tracking.SessionTracker;

/**
 * Feeds video playback progress into the session statistics.
 */
public final class ProgressTracker {
    public static void track(Context context, long currentTime, Campaign campaign) {
        if (campaign != null) {
            SessionTracker.recordProgress(context, campaign.getCaption(), currentTime);
        }
    }
}
