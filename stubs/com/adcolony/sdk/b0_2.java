// Stand-in for the AdColony SDK's controller (not served here) under its minified name b0_2: keeps the ad manager
// (l), the alert dialog holder (n), the module releaser (q), the showing flag A and the ad view last touched (n).
package com.adcolony.sdk;

import ad.view2.AdModule;

public class b0_2 {

    public boolean A;
    public a1_2 n;

    private final n_2 adManager = new n_2();
    private final s0_2 dialogs = new s0_2();
    private final Modules modules = new Modules();

    public n_2 l() {
        return adManager;
    }

    public s0_2 n() {
        return dialogs;
    }

    public Modules q() {
        return modules;
    }

    /** Releases ad modules (the SDK's own type has no name in the callers). */
    public static final class Modules {

        /** Releases the given module. */
        public void f(AdModule module) {
            module.destroy();
        }

        /** Releases the ad view's module; no module runtime runs here, so there is none to release. */
        public void k() {
        }
    }
}
