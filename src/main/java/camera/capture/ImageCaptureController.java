package camera.capture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

/**
 * ResultDispatcher kind 0 runs each factory on executor, wrapped in a CaptureRequestTask.
 */
public class ImageCaptureController {

   public Executor executor;
   public p0.d_2<ImageCaptureController.CaptureRequestFactory, p0.c_2<ImageProxy>> futureRequests;
   public p0.d_2<p0.c_2<ImageProxy>, ImageProxy> resultFutures;


   public ImageCapture.OutputFileResults captureImage(ImageCaptureController.CaptureRequestFactory factory) throws ImageCaptureException {
      throw null;
   }

   /**
    * Builds the CaptureBundle for a single capture.
    */
   public abstract static class CaptureRequestFactory {

      public abstract CaptureBundle createRequest();
   }
}
