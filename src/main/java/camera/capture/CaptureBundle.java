package camera.capture;

import androidx.camera.core.l_2;

import java.util.List;

public class CaptureBundle {

   public l_2.k_2 config;
   public CaptureCallback options;
   /**
    * ResultDispatcher kind 1 requires exactly one entry here.
    */
   public List<Integer> imageIndexes;
}
