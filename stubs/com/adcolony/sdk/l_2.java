// Stand-in for an internal helper of the AdColony SDK (not served here) under its minified name l_2: puts values
// into a message's data (x_2) and reads them back.
package com.adcolony.sdk;

public final class l_2 {

    /** The int under key, or 0 when there is none. */
    public static int q(x_2 data, String key) {
        Object value = data.values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The boolean under key, or false when there is none. */
    public static boolean l(x_2 data, String key) {
        return Boolean.TRUE.equals(data.values.get(key));
    }

    public static void n(x_2 data, String key, boolean value) {
        data.values.put(key, value);
    }

    public static void m(x_2 data, String key, int value) {
        data.values.put(key, value);
    }

    public static void i(x_2 data, String key, String value) {
        data.values.put(key, value);
    }
}
