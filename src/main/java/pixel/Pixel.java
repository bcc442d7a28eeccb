/*
 * Contract for a URL sent on an event type, possibly only once.
 */
package pixel;

public interface Pixel {
    String getUrl();

    String getEventType();

    boolean isSingleUse();
}
