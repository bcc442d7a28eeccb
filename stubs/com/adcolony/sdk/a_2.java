// Stand-in for the AdColony SDK's entry class (not served here) under its minified name a_2: a(zoneId) gives the
// info of a zone, here just its id since no zone has been served.
package com.adcolony.sdk;

public final class a_2 {

    public static x_2 a(String zoneId) {
        x_2 zone = new x_2();
        l_2.i(zone, "zone_id", zoneId);
        return zone;
    }
}
