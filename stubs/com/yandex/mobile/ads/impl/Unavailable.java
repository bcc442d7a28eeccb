// Stand-in for nothing in the SDK: the error the bundle-creator stand-ins in this package throw.
package com.yandex.mobile.ads.impl;

final class Unavailable {

    private Unavailable() {
    }

    static UnsupportedOperationException restore(String what) {
        return new UnsupportedOperationException(what + " cannot be restored: the media player SDK is not part of this build");
    }
}
