// Stand-in for an ad SDK view type that the app's merged app/ui/ActionRunnable (code 0) lays out again; the SDK is not part of this build.
package app.ui;

public interface EventTarget {
    void requestLayout();
}
