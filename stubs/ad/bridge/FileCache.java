// Stand-in for an internal class of the Chartboost SDK (not served here) that the tree names FileCache;
// the file cache that ad/bridge/AdViewFactory only passes on.
package ad.bridge;

public class FileCache {
}
