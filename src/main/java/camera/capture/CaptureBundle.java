/*
 * Holds the output file options, the callback and the image index list for a capture.
 */
package camera.capture;

import androidx.camera.core.ImageCapture;

import java.util.List;

public class CaptureBundle {

   public ImageCapture.OutputFileOptions config;
   public CaptureCallback options;
   public List<Integer> imageIndexes;
}
