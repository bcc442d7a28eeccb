/*
 * Stand-in for the Countly Android SDK's CrashDetails (ly.count.android:sdk) under its minified
 * name p60.e_2: field d says whether the app is in the background (inBackground/inForeground).
 */
package p60;

public final class e_2 {

    public static boolean d = true;

    private e_2() {
    }
}
