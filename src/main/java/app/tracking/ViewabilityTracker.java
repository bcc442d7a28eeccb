/*
 * Tracks the viewability of a video ad by scheduling a ViewabilityTask on this tracker every 250
 * ms, using the timer, previousState and lastCheckTime inherited from the base tracker.
 * getCurrentTime reports the progress since the previous poll: the playback position delta when a
 * player is set, and the wall-clock delta when none is. getMacros adds the playback position in
 * seconds for viewable and view-count pixels. lock guards player and lastPosition between the
 * timer thread and callers of setPlayer.
 */
package app.tracking;

import android.content.Context;

import com.smartadserver.android.library.coresdkdisplay.util.f_2;
import com.smartadserver.android.library.coresdkdisplay.vast.k_2;
import com.smartadserver.android.library.ui.o_2;

import config.ConfigurationManager;
import config.SdkInfo;
import support.AppInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

import tracking.ViewabilityListener;
import pixel.ViewabilityPixel;
import pixel.ViewabilityTask;

/**
 * A viewability tracker for video player.
 */
public class ViewabilityTracker extends tracking.ViewabilityTracker implements VideoTracker {
   public Object lock = new Object();
   public o_2 player;
   /**
    * A value of -1 means no position has been seen yet.
    */
   public long lastPosition = -1L;

   public ViewabilityTracker(ViewabilityListener viewabilityListener,
                             o_2 videoPlayer) {
      super(viewabilityListener, new HashMap<>());
      setPlayer(videoPlayer);
   }

   @Override
   public long getCurrentTime() {
      synchronized (lock) {
         if (player == null) {
            long currentTime = System.currentTimeMillis();

            // For example, a last check at 1000 and now at 1250 gives 250; the first call gives
            // -1.
            long timeDifference = (lastCheckTime == -1L) ? -1: currentTime - lastCheckTime;
            lastCheckTime = currentTime;

            return timeDifference;

         } else {
            long currentPosition = player.getCurrentPosition();
            // For example, a last position of 4000 and a current one of 4250 gives 250; a pause
            // (equal values), a seek back or the first poll gives -1.
            long positionDifference = (lastPosition == -1L || currentPosition <= lastPosition) ? -1: currentPosition - lastPosition;

            lastPosition = currentPosition;

            return positionDifference;
         }
      }
   }

   @Override
   public Map<String, String> getExtras(ViewabilityPixel pixel) {
           Context context = f_2.a;
           // bundle is null when f_2.a is null.
           String bundle = context != null ? AppInfo.getInstance(context).packageName : null;
           // Throws NullPointerException if no SdkInfo instance exists.
           Objects.requireNonNull(SdkInfo.getInstance());
           return k_2.a(bundle, "Smartadserver", "7.23.0", ConfigurationManager.getInstance().getIntegrationInfo());
   }

   @Override
   public Map<String, String> getMacros(ViewabilityPixel pixel) {
      Map<String, String> macros = new HashMap<>();

      synchronized (lock) {
         if (player != null) {
            // Names of the viewable and view count events
            if ("Viewable".equals(pixel.getEventType())
                  || "viewcount".equals(pixel.getEventType())) {

               // For example, 12500 ms gives "12.5", and a negative position is clamped to "0.0".
               macros.put("num1={0}&", String.valueOf(Math.max(player.getCurrentPosition(), 0L) / 1000d));
            }
         }

         return macros;
      }
   }

   /**
    * Set a new player to this instance.
    *
    * @param player the new player.
    */
   public void setPlayer(o_2 player) {
      synchronized (lock) {
         // Setting the same player again keeps lastPosition so the deltas continue; a different
         // player resets it, so its first poll returns -1.
         if (this.player != player) {
            this.lastPosition = -1L;
            this.player = player;
         }
      }
   }

   public void startTracking() {
      // Clearing the state makes the first poll after a restart return -1 instead of a delta that
      // spans the stopped period.
      lastPosition = -1L;
      previousState = null;
      lastCheckTime = -1L;

      // A second start while the timer is running does not schedule a second task.
      if (timer == null) {
         timer = new Timer();
         timer.schedule(new ViewabilityTask(this), 0L, 250L);
      }
   }

   public void stopTracking() {
      if (timer != null) {
         timer.cancel();
         // A cancelled Timer cannot be reused, so dropping it lets startTracking create a new one.
         timer = null;
      }
   }

}
