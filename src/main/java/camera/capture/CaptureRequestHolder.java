package camera.capture;

import androidx.camera.core.n_2;

import java.util.Set;

/**
 * Pairs the current CaptureBundle with a set of n_2 values.
 */
public class CaptureRequestHolder {

   public CaptureBundle request;
   public Set<n_2> requests;


   public final void addRequest(n_2 image) {
      throw null;
   }

   public abstract static class RequestFutureSource {

      public abstract p0.b_2<CaptureBundle> getFuture();
   }
}
