// Stand-in for the AppLovin mediation debugger's ad unit list screen a_2 (AppLovin SDK, not served here):
// b(...) handles a click on an ad unit item, c(...) fills the opened detail screen. The debugger UI itself is not part of this stand-in.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public class a_2 {

    /** The item clicked last, with the models it stands for. */
    public c_2 selectedItem;

    /** Remembers the clicked ad unit item; the detail screen is filled by c(...) once created. */
    public static void b(a_2 screen, o_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.b.a.b_2 waterfall,
            com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 item) {
        screen.selectedItem = item;
    }

    /** Fills the created detail screen with the ad unit; nothing is shown by this stand-in. */
    public static void c(c_2 item, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.b.a.b_2 waterfall, o_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }
}
