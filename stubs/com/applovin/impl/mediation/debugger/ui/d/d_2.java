// Stand-in for the AppLovin mediation debugger's list adapter d_2 (AppLovin SDK, not served here): only its click callback type.
package com.applovin.impl.mediation.debugger.ui.d;

public final class d_2 {

    private d_2() {
    }

    /** Called when an item of a section is clicked. */
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 item);
    }
}
