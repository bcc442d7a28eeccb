// Stand-in for the Chartboost SDK's ad callback interface (not served here): what an ad reports its
// load and show results to; ad/bridge/AdCallbackRunnable holds one and hands it the failure.
package callbacks;

public interface AdCallback {
}
