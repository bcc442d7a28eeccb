// Stand-in for the AppLovin mediation debugger's ad unit waterfall model b_2 (AppLovin SDK, not served here).
package com.applovin.impl.mediation.debugger.b.a;

public class b_2 {
}
