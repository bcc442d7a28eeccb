// Stand-in for a log-tag holder of the Chartboost SDK's internals (not served here) that the tree names
// NetworkTagHolder: like the tree's other tag holders, TAG is the simple name of the SDK class it
// belongs to, here the network helper i0_2; ad/bridge/ConnectionTypeProvider logs under it.
package ad.bridge;

public final class NetworkTagHolder {

    public static final String TAG = com.chartboost.sdk.impl.i0_2.class.getSimpleName();

    private NetworkTagHolder() {
    }
}
