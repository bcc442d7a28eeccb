// Stand-in for the task camera-camera2's Camera2CameraControl (not served here) posts to the camera executor, under the
// name app.camera.tasks.RequestUpdateTask: run() has the camera control update its session config.
package app.camera.tasks;

import app.camera.control.CameraController;

public final class RequestUpdateTask implements Runnable {

    private final CameraController camera;

    public RequestUpdateTask(CameraController camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        camera.updateSessionConfig();
    }
}
