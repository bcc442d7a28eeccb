// Stand-in for an ad SDK's view binder; the app's merged DispatchRunnable (kind 6) calls it.
package binder;

import ui.factory.BindView;

public final class ViewBinder {
    private ViewBinder() {
    }

    /** The SDK is not part of this build: there is no SDK content to bind into the view. */
    public static void bind(BindView view, BindView owner) {
    }
}
