// Stand-in for an internal type of the Chartboost SDK (not served here) that the tree names CompletionHandler:
// ad/bridge/MediaCompletionListener tells it when a video played to its end.
package ad.bridge;

public interface CompletionHandler {

    void notifyComplete();
}
