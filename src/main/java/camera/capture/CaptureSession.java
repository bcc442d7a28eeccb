/*
 * Pairs a callback with the store it draws capture requests from. The nested callback holds
 * capture settings and a completer for a Void future.
 */
package camera.capture;

public class CaptureSession {

   public CaptureSession.CaptureSessionCallback callback;
   public CaptureRequestStore controller;


   public void start() {
      throw null;
   }

   public static class CaptureSessionCallback implements CaptureCallback {

      public CaptureSettings session;
      public androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer;


      public final void complete() {
         throw null;
      }

      public final void abort() {
         throw null;
      }
   }
}
