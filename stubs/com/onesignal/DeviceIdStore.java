/*
 * Stand-in for the OneSignal Android SDK 4.x (com.onesignal:OneSignal): the per-device state that
 * the SDK keeps after registering this device. The player id is this device's own: a random UUID
 * made once and kept in the application's SharedPreferences (in memory while no application
 * context exists yet).
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

final class DeviceIdStore {

    private static final String PREFS = "onesignal_device";
    private static final String KEY_PLAYER_ID = "player_id";

    private static String memoryId;

    private DeviceIdStore() {
    }

    static synchronized String playerId() {
        Context context = applicationContext();
        if (context == null) {
            if (memoryId == null) {
                memoryId = UUID.randomUUID().toString();
            }
            return memoryId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_PLAYER_ID, null);
        if (id == null) {
            id = memoryId != null ? memoryId : UUID.randomUUID().toString();
            prefs.edit().putString(KEY_PLAYER_ID, id).apply();
        }
        memoryId = id;
        return id;
    }

    static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
