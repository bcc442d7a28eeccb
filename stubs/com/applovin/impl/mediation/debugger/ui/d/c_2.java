// Stand-in for the AppLovin mediation debugger's list item c_2 (AppLovin SDK, not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
