package camera.capture;

import androidx.camera.core.l_2;

import java.util.concurrent.Executor;

/**
 * Callback, output options and executor used for one capture.
 */
public abstract class CaptureSettings {

   public abstract l_2.i_2 getCaptureCallback();

   public abstract l_2.j_2 getOutputOptions();

   public abstract Executor getExecutor();
}
