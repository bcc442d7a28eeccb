/*
 * Stand-in for the Countly Android SDK's ModuleBase (ly.count.android:sdk) under its minified
 * members: e(activity) onActivityStarted and f() onActivityStopped.
 */
package ly.count.android.sdk;

import android.app.Activity;

public abstract class ModuleBase {

    /** onActivityStarted(activity). */
    public void e(Activity activity) {
    }

    /** onActivityStopped(). */
    public void f() {
    }
}
