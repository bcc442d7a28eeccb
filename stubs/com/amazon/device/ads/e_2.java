// Stand-in for Amazon APS's MRAID handler base class (not served here) under its minified name e_2,
// which app/ads3/AdBase extends and app/garrirex/MraidHandlerProvider hands out. It keeps the
// controller it is made with; it renders nothing.
package com.amazon.device.ads;

public class e_2 {
    public final Object controller;

    public e_2(Object controller) {
        this.controller = controller;
    }
}
