// Stand-in for the listener set of the player bundled in Yandex Mobile Ads (not served here); the
// app's deferred event calls implement its EventInvoker, which is handed each listener in turn.
package events;

public final class CallbackQueue {

    private CallbackQueue() {
    }

    public interface EventInvoker {
        void invoke(Object listener);
    }
}
