// Stand-in for IronSource's string constants (not served here) under the name sdkcommon.SdkStrings:
// the log tag that app/lifecycle/ActivityLifecycleObserver reads.
package sdkcommon;

public final class SdkStrings {

    public static String tag = "IronSource";

    private SdkStrings() {
    }
}
