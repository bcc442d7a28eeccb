/*
 * Pixel record implementing TimedPixel: the constructor stores four values and the overrides
 * return them, with offset serving as the delay that VastTracker compares against playback
 * position.
 */
package tracking;

import pixel.TimedPixel;

public class TrackingEvent implements TimedPixel {

  public final String url;
  public final String label;
  public final boolean enabled;
  public long offset;

  public TrackingEvent(String url, String label, boolean enabled, long offset) {
    this.offset = -1;
    this.url = url;
    this.label = label;
    this.enabled = enabled;
    this.offset = offset;
  }

  @Override public String getUrl() {
    return label;
  }

  @Override public long getDelay() {
    return offset;
  }

  @Override public String getEventType() {
    return url;
  }

  @Override public boolean isSingleUse() {
    return enabled;
  }
}
