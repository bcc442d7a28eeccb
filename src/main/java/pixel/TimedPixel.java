/*
 * A pixel with a delay, used by DelayedPixelDispatcher for ordering.
 */
package pixel;

public interface TimedPixel extends Pixel {
    long getDelay();
}
