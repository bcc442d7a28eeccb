package camera.capture;

import androidx.camera.core.ImageProxy;

import java.util.Set;

/**
 * Pairs the current CaptureBundle with a set of ImageProxy values.
 */
public class CaptureRequestHolder {

   public CaptureBundle request;
   public Set<ImageProxy> requests;


   public final void addRequest(ImageProxy image) {
      throw null;
   }

   public abstract static class RequestFutureSource {

      public abstract androidx.camera.core.processing.Edge<CaptureBundle> getFuture();
   }
}
