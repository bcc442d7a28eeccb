/*
 * Declares a completion callback and a click callback carrying playback and total times.
 */
package ad.bridge;

public interface ClickListener {
    void notifyComplete();

    void onClick(String to, Float playbackTime, Float totalTime);
}
