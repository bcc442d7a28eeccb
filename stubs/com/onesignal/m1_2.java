/*
 * Stand-in for the OneSignal SDK entry class com.onesignal.OneSignal (com.onesignal:OneSignal 4.x)
 * under its minified name m1_2: the push-permission prompt N(fallbackToSettings, handler), the
 * device state q() and the app entry actions n_2. No OneSignal server is reached; the player id is
 * the one this device keeps for itself.
 */
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

public final class m1_2 {

    /** OneSignal.AppEntryAction. */
    public enum n_2 {
        NOTIFICATION_CLICK,
        APP_OPEN,
        APP_CLOSE
    }

    /** OneSignal.PromptForPushNotificationPermissionResponseHandler. */
    public interface PromptResponseHandler {
        void response(boolean accepted);
    }

    private m1_2() {
    }

    /**
     * promptForPushNotifications(fallbackToSettings, handler). The answer is whether notifications
     * are enabled for the app on this device; it reaches the handler on the main thread.
     */
    public static void N(boolean fallbackToSettings, PromptResponseHandler handler) {
        final boolean enabled = notificationsEnabled();
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.response(enabled));
        }
    }

    /** getDeviceState(). */
    public static OSDeviceState q() {
        return new OSDeviceState(DeviceIdStore.playerId(), notificationsEnabled());
    }

    private static boolean notificationsEnabled() {
        Context context = DeviceIdStore.applicationContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
