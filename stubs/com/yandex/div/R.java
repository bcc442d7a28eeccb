// Stand-in for the DivKit library R class: the one view tag id the app reads.
package com.yandex.div;

public final class R {

    private R() {
    }

    public static final class id {
        /** View tag key that marks a parent as letting long taps through. */
        public static final int div_penetrating_longtap_tag = 0x7f0f0001;

        private id() {
        }
    }
}
