// Stand-in for IronSource's OpenUrlActivity (the SDK's in-app browser activity; not served here), which
// app/lifecycle/ActivityLifecycleObserver leaves out of the app's lifecycle events.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class OpenUrlActivity extends Activity {
}
