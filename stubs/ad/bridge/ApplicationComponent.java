// Stand-in for an internal type of the Chartboost SDK (not served here) that ad/bridge/PTagHolder names as ApplicationComponent;
// PTagHolder takes its simple name as a log tag; ad/bridge/AdComponentsImpl reads the cache it holds.
package ad.bridge;

public class ApplicationComponent {
    public Object cache;

    public Object getCache() {
        return cache;
    }
}
