/*
 * Callback contract that receives one ad event object per notification.
 */
package app.ads2;

public interface AdEventListener {
    void onAdEvent(events.AdEvent event);
}
