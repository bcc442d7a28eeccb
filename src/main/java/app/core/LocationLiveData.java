package app.core;

/**
 * Told by {@link NetworkReceiver} (through {@link NetworkChangeTask}, on the main thread) when the
 * device's connection comes or goes.
 */
public interface LocationLiveData {
    void onConnectionChanged(boolean connected);
}
