package tracking;

import android.content.Context;

import java.util.Collections;
import java.util.UUID;

import app.tasks.NetworkTrackerTask;
import logging.Logger2;

/**
 * The SDK session id, made once per process, and the per-network event reports.
 */
public final class Ids {
    public static UUID sessionId;

    public static synchronized boolean isInitialized() {
        return sessionId != null;
    }

    /**
     * Starts a new session. context is not needed to make the id.
     */
    public static synchronized void initialize(Context context) {
        sessionId = UUID.randomUUID();
        Logger2.debug("session started: " + sessionId);
    }

    /**
     * Null until initialize has run.
     */
    public static synchronized UUID getSessionId() {
        return sessionId;
    }

    public static UUID newUuid() {
        return UUID.randomUUID();
    }

    /**
     * Reports one occurrence of event on the ad network through the network event tracker. A
     * failed report is logged by the task and not retried.
     */
    public static void track(Context context, String networkId, TrackEvent event) {
        NetworkEvent networkEvent = new NetworkEvent();
        networkEvent.networkId = networkId;
        networkEvent.event = event.name();
        networkEvent.count = 1;
        new NetworkTrackerTask(context, Collections.singletonList(networkEvent), null).start();
    }
}
