package app.render;

import app.camera.CameraDetails;

import java.util.concurrent.Executor;

/**
 * Camera details extended with keyframe entries, a priority, a name, and executor-bound capture
 * callback registration.
 */
public interface ProviderSource extends CameraDetails {
    KeyframeList getEntries();

    void addListener(Executor executor, CaptureCallback cb);

    void removeListener(CaptureCallback cb);

    Integer getPriority();

    String getName();
}
