// Stand-in for AppLovin MAX's mediation debugger screen MaxDebuggerAdUnitDetailActivity (AppLovin SDK, not served here).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
