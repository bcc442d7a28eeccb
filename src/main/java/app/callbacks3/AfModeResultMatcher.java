/*
 * Completes the pending autofocus-mode future on camera once a capture result shows the requested
 * AF mode and ErrorReporter.isSessionUpdated accepts it for the stored timestamp, and reports
 * through its return value whether that match happened.
 */
package app.callbacks3;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import futures.FutureAdapter;

import java.util.Objects;

public final class AfModeResultMatcher implements ErrorReporter.MediaFile {
   public final FragmentHomeV2Binding camera;
   public final int afMode;
   public final long timestamp;

   @Override
   public final boolean onCaptureResult(TotalCaptureResult result) {
      FragmentHomeV2Binding camera = this.camera;
      int afMode = this.afMode;
      long timestamp = this.timestamp;
      Objects.requireNonNull(camera);
      boolean matched = false;
      // Both checks must pass; a result with the right mode that fails the session check leaves
      // the completer pending.
      if (result.get(CaptureResult.CONTROL_AF_MODE).intValue() == afMode && ErrorReporter.isSessionUpdated(result, timestamp)) {
         FutureAdapter.Completer<Void> completer = camera.afModeCompleter;
         if (completer != null) {
            completer.set(null);
            // Clearing the field after set means a later matching result finds null and completes
            // nothing a second time.
            camera.afModeCompleter = null;
         }

         matched = true;
      }

      // True whenever both checks pass, even when no completer was waiting.
      return matched;
   }

   public AfModeResultMatcher(FragmentHomeV2Binding camera, int afMode, long timestamp) {
      this.camera = camera;
      this.afMode = afMode;
      this.timestamp = timestamp;
   }
}
