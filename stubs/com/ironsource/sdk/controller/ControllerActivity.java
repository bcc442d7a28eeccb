// Stand-in for IronSource's ControllerActivity (the SDK's full-screen ad activity; the IronSource SDK is not
// served here), which app/lifecycle/ActivityLifecycleObserver leaves out of the app's lifecycle events.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
