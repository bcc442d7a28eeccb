// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names ViewContext:
// ad/bridge/ViewContextFactory wraps the host's Context in one; it keeps it.
package ad.bridge;

import android.content.Context;

public class ViewContext {
    public final Context context;

    public ViewContext(Context context) {
        this.context = context;
    }
}
