// Stand-in for the Smart AdServer core SDK's configuration base class (not served here): b is the site id,
// b(siteId) asks for that site's configuration again (support/ConfigRefreshTask's timer calls it). There is
// no SDK configuration service in this build, so it only keeps the site id.
package com.smartadserver.android.library.coresdkdisplay.util;

public class SCSConfiguration {

    public int b;

    public synchronized void b(int siteId) {
        b = siteId;
    }
}
