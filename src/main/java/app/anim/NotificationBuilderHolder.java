/*
 * Holds a notification builder created for the given channel id from the passed context's
 * application context.
 */
package app.anim;

import android.content.Context;

import androidx.core.app.NotificationCompat;

public final class NotificationBuilderHolder {
  public final NotificationCompat.Builder builder;

  public NotificationBuilderHolder(Context context, String notificationChannelId) {
    builder = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId);
  }
}
