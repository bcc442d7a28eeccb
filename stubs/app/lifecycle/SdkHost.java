// Stand-in for IronSource's ad publisher agent interface (not served here) under the name
// app.lifecycle.SdkHost: what app/lifecycle/ActivityLifecycleObserver is made for (an SdkController).
package app.lifecycle;

public interface SdkHost {
}
