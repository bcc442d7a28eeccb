// Stand-in for the AppLovin mediation debugger's list section a_2 (AppLovin SDK, not served here).
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
