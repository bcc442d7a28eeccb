/*
 * Holds at most one pending CaptureBundle; ResultDispatcher kind 1 checks for an existing one.
 */
package camera.capture;

public class PendingRequestHolder {

   public CaptureBundle request;
}
