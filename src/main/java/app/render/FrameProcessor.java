/*
 * Contract for a component that callers configure, start and stop, that reports on tokens, and
 * that builds a SessionConfig from camera details and three output surfaces.
 */
package app.render;

import app.camera.CameraDetails;

public interface FrameProcessor {
    void attachListener(FrameListener listener);

    void applyConfig(androidx.camera.core.impl.Config config);

    int countToken(Token t);

    int indexOfToken(Token t);

    void start();

    void stop();

    androidx.camera.core.impl.SessionConfig buildOutput(CameraDetails camera, OutputSurface sink, OutputSurface second, OutputSurface third);

    interface Token {}
}
