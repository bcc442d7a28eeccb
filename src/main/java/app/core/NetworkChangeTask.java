/*
 * When run, passes the receiver's connected flag to its callback, and does nothing if the callback
 * is null; the flag is read when the task runs, not when it is posted.
 */
package app.core;

public final class NetworkChangeTask implements Runnable {
    public NetworkReceiver receiver;

    @Override
    public final void run() {
        LocationLiveData client = receiver.callback;
        if (null != client)
            client.onConnectionChanged(receiver.connected);
    }

    public NetworkChangeTask(NetworkReceiver receiver) {
        this.receiver = receiver;
    }
}
