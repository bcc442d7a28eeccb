// Stand-in for a Smart AdServer SDK internal (not served) known only by its minified name; the app names only its d_2 type.
package com.smartadserver.android.library.coresdkdisplay.vast;

public final class k_2 {

    private k_2() {
    }

    public interface d_2 {
    }
}
