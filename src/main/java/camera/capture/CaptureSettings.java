/*
 * Abstract accessors for an in-memory capture callback, an image-saved callback and an Executor.
 */
package camera.capture;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

public abstract class CaptureSettings {

   public abstract ImageCapture.OnImageCapturedCallback getCaptureCallback();

   public abstract ImageCapture.OnImageSavedCallback getOutputOptions();

   public abstract Executor getExecutor();
}
