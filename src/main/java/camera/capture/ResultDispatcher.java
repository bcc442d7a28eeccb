/*
 * Routes each accept(Object) call to one of four separate handlers chosen by kind, casting target
 * to the type that handler needs. Kind 0 queues a CaptureRequestTask on an
 * ImageCaptureController's executor. Kind 1 stores a single-image bundle in a
 * PendingRequestHolder. Kind 2 calls a surface view's listener once and then clears it. Any other
 * kind passes the value to the completer.
 */
package camera.capture;

import androidx.camera.core.t_2;

import app.util2.k0_2;

import tasks.CaptureRequestTask;

public final class ResultDispatcher implements r1.a_2 {

   // Selects which of the merged callbacks this consumer runs.
   public final int kind;
   public final Object target;


   public ResultDispatcher(androidx.camera.view.d_2.b_2 surfaceCallback) {
      this.kind = 2;
      this.target = surfaceCallback;
   }

   public ResultDispatcher(x0.d_2.a_2 completer) {
      this.kind = 3;
      this.target = completer;
   }

   @Override
   public final void accept(Object value) {
      boolean noPendingRequest = true;
      switch(this.kind) {
      case 0:
         ImageCaptureController controller = (ImageCaptureController)this.target;
         ImageCaptureController.CaptureRequestFactory factory = (ImageCaptureController.CaptureRequestFactory)value;
         controller.executor.execute(new CaptureRequestTask(controller, factory));
         break;
      case 1:
         PendingRequestHolder holder = (PendingRequestHolder)this.target;
         CaptureBundle bundle = (CaptureBundle)value;
         il.a_2.e();
         j.h_2.n(bundle.imageIndexes.size() == 1, "Cannot handle multi-image capture.");
         // noPendingRequest turns false only when a bundle is already held. That flag and the
         // size-1 check both go to j.h_2.n before holder.request is replaced.
         if(holder.request != null) {
            noPendingRequest = false;
         }

         j.h_2.n(noPendingRequest, "Already has an existing request.");
         holder.request = bundle;
         break;
      case 2:
         androidx.camera.view.d_2.b_2 surfaceCallback = (androidx.camera.view.d_2.b_2)this.target;
         k0_2.a("SurfaceViewImpl", "Safe to release surface.");
         androidx.camera.view.d_2 surfaceView = surfaceCallback.this$0;
         androidx.camera.view.c_2.a_2 listener = surfaceView.g;
         // The listener is called at most once: setting g to null after the call means a later
         // accept finds null and does nothing.
         if(listener != null) {
            ((r0.b_2)listener).a();
            surfaceView.g = null;
         }
         break;
      // Kind 3, and any kind outside 0 to 2, lands here.
      default:
         ((x0.d_2.a_2)this.target).a((t_2.f_2)value);
      }

   }
}
