/*
 * Timer task that, on each run, checks every tracked pixel of its ViewabilityTracker against the
 * current visibility and drops those that fired. It reads the tracker's visibilityState before
 * locking, then does the checks while holding the tracker's monitor.
 */
package pixel;

import java.util.ArrayList;
import java.util.TimerTask;
import visibility.VisibilityState;

public class ViewabilityTask extends TimerTask {

    public final ViewabilityTracker owner;

    public ViewabilityTask(ViewabilityTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final ViewabilityTracker tracker = this.owner;
        final VisibilityState visibilityState = tracker.visibilityState;
        // Until a visibility state is set, a run does nothing.
        if (visibilityState == null) {
            return;
        }

        final boolean visible = visibilityState.visible;
        final double ratio = visibilityState.ratio;

        synchronized (tracker) {
            final double visibleRatio = visible ? ratio : 0;        // A hidden view counts as not visible at all.

            if (tracker.trackedPixels.size() > 0) {
                final long currentTimeMillis = tracker.getCurrentTime();

                final ArrayList<ViewabilityTracker.TrackedPixel> firedEvents
                        = new ArrayList<>();

                for (ViewabilityTracker.TrackedPixel trackedPixel : tracker.trackedPixels) {
                    boolean fired = tracker.checkPixel(trackedPixel, visibleRatio, currentTimeMillis);
                    if (fired) {
                        firedEvents.add(trackedPixel);
                    }
                }

                // Removal happens after the loop, since removing inside the for-each would throw
                // ConcurrentModificationException.
                tracker.trackedPixels.removeAll(firedEvents);
            }
        }
    }
}
