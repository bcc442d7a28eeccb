package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class IntentUtils {

    /**
     * The current sticky broadcast for action (e.g. battery changed), or null when there is none.
     * A null receiver only reads the sticky intent and registers nothing.
     */
    public static Intent getStickyIntent(String action, Context context, BroadcastReceiver receiver) {
        return context.registerReceiver(receiver, new IntentFilter(action));
    }
}
