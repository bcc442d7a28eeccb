// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names CustomViewHandler:
// ad/bridge/PlaybackResetCommand hides the bridge's custom view through it.
package ad.bridge;

public interface CustomViewHandler {

    void onHideCustomView();
}
