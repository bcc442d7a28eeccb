/*
 * Holds the source from which CaptureBundle futures are obtained.
 */
package camera.capture;

public class CaptureRequestStore {

   public CaptureRequestHolder.RequestFutureSource requestSource;
}
