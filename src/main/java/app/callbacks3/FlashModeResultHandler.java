/*
 * Watches the flash mode of the request behind each capture result and completes owner's pending
 * torch future once that mode agrees with the torch state owner wants.
 */
package app.callbacks3;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class FlashModeResultHandler implements ErrorReporter.MediaFile {
   public final TorchControl owner;

   @Override
   public final boolean onCaptureResult(TotalCaptureResult result) {
      TorchControl owner = this.owner;
      if (owner.torchCompleter != null) {
         Integer flashMode = result.getRequest().get(CaptureRequest.FLASH_MODE);
         // FLASH_MODE 2 is CaptureRequest.FLASH_MODE_TORCH; a missing key counts as torch off, so
         // it matches when targetTorchState is false.
         if ((flashMode != null && flashMode.intValue() == 2) == owner.targetTorchState) {
            owner.torchCompleter.set(null);
            owner.torchCompleter = null;
         }
      }

      // Always returns false, whether or not the future was completed.
      return false;
   }

   public FlashModeResultHandler(TorchControl owner) {
      this.owner = owner;
   }
}
