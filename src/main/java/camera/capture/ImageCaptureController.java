/*
 * Holds an executor and two processing operations. One turns a CaptureRequestFactory into a Packet
 * of ImageProxy, and the other turns such a packet into an ImageProxy. The nested factory produces
 * the CaptureBundle for a capture.
 */
package camera.capture;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public class ImageCaptureController {

   /**
    * ResultDispatcher kind 0 queues a CaptureRequestTask for this controller on this executor.
    */
   public Executor executor;
   public androidx.camera.core.processing.Operation<ImageCaptureController.CaptureRequestFactory, androidx.camera.core.processing.Packet<ImageProxy>> futureRequests;
   public androidx.camera.core.processing.Operation<androidx.camera.core.processing.Packet<ImageProxy>, ImageProxy> resultFutures;


   public ImageCapture.OutputFileResults captureImage(ImageCaptureController.CaptureRequestFactory factory) throws ImageCaptureException {
      throw null;
   }

   public abstract static class CaptureRequestFactory {

      public abstract CaptureBundle createRequest();
   }
}
