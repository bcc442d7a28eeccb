// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names AndroidComponent:
// the SDK's Android dependencies; ad/bridge/AndroidComponentHolder and ViewContextFactory read these two.
package ad.bridge;

import android.content.Context;

public interface AndroidComponent {

    Context getContext();

    Object getCallbackDependency();
}
