// Stand-in for the AppLovin SDK's activity lifecycle helper b_2 (AppLovin SDK, not served here): only its callback type.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public final class b_2 {

    private b_2() {
    }

    /** Called once the awaited activity has been created. */
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
