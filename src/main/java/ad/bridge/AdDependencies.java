/*
 * Declares the collaborators an implementation must supply: an Android Context, shared
 * preferences, a Handler and several helper objects, each returned by a getter that takes no
 * arguments.
 */
package ad.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.chartboost.sdk.impl.Base64Wrapper;

public interface AdDependencies {
    Context getContext();

    SharedPreferences getSharedPreferences();

    MainThreadHandler getAdCache();

    DelayedTaskRunner getAdRequestFactory();

    Base64Wrapper getBase64Wrapper();

    PrefsStringSaver getEventTracker();

    com.chartboost.sdk.impl.y0_2 getSessionStore();

    Handler getHandler();
}
