// Stand-in for an HTTP client's internal dispatcher (not served here), for the serial-queue type
// that app/util3/SerialExecutor names.
package dispatch;

public final class Dispatcher {
    public interface SerialQueue {
    }
}
