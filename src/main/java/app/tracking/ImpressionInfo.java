/*
 * Holds five impression values and returns them through the ViewabilityPixel getters, matched by
 * position rather than by name.
 */
package app.tracking;

import pixel.ViewabilityPixel;

public class ImpressionInfo implements ViewabilityPixel {
    public String id;
    public String label;
    public boolean visible;
    public long timestamp;
    public double ratio ;

    /**
     * Mapping: id is the event type, label is the URL, timestamp is the duration in ms, visible is
     * the single-use flag, and ratio is the viewability ratio.
     */
    public ImpressionInfo(String id, String label, boolean visible, long timestamp, double ratio){
        this.id = id;
        this.label = label;
        this.visible = visible;
        this.timestamp = timestamp;
        this.ratio = ratio;
    }

    /**
     * The fields are public, so a later write changes what these getters return.
     */
    @Override
    public double getViewabilityRatio() {
        return ratio;
    }

    @Override
    public String getUrl() {
        return label;
    }

    @Override
    public long getDurationMs() {
        return timestamp;
    }

    @Override
    public String getEventType() {
        return id;
    }

    @Override
    public boolean isSingleUse() {
        return visible;
    }
}
