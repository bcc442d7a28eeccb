// Stand-in for an ad SDK's view that binds itself; the app's merged DispatchRunnable (kind 6) routes to binder.ViewBinder with it.
package ui.factory;

public class BindView {
    public static final int DEFAULT_INDEX = 0;
}
