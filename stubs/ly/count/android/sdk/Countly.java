/*
 * Stand-in for the Countly Android SDK's Countly class (ly.count.android:sdk) under the minified
 * member names its callers use: Countly.c_2.a is the shared instance, a its log, b its connection
 * queue, e the count of started activities, h the application context, i() whether it is
 * initialised, i its modules and n the session module. No Countly server is reached; nothing here
 * initialises it, so the callers' "init must be called" branches run.
 */
package ly.count.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Countly {

    /** SingletonHolder. */
    public static final class c_2 {
        public static final Countly a = new Countly();

        private c_2() {
        }
    }

    public final ModuleLog a = new ModuleLog();
    public final ConnectionQueue b = new ConnectionQueue(a);
    public int e;
    public Context h;
    public final List<ModuleBase> i = new ArrayList<>();
    public final ModuleSessions n = new ModuleSessions(a);

    Countly() {
    }

    /** isInitialized(). */
    public synchronized boolean i() {
        return h != null;
    }
}
