/*
 * Holds the EventManager whose batch an EventRequest sends, for the send-result callback.
 */
package app.events;

import app.storage.SendResultListener;

public final class SendListener implements SendResultListener {
    public final EventManager manager;

    public SendListener(EventManager manager) {
        this.manager = manager;
    }
}
