// Stand-in for an ad SDK's internal app-info holder (not served here) that app/core/CrashHandler and
// CrashReport read: the SDK's start sets Holder.instance to the app's package name and context.
package app.core;

import android.content.Context;

public final class ActivityComponent {
    public static final class Holder {
        public static Holder instance;

        public final String packageName;
        public final Context context;

        public Holder(Context context) {
            this.context = context.getApplicationContext();
            this.packageName = context.getPackageName();
        }
    }
}
