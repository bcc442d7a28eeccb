/*
 * Plain holder pairing source and target RectF with a scale and rotation; the RectF references are
 * stored, not copied.
 */
package graphics.image;

import android.graphics.RectF;

public class RectTransform {
    public RectF sourceRect;
    public RectF targetRect;
    public float scale;
    public float rotation;

    public RectTransform(RectF sourceRect, RectF targetRect, float scale, float rotation) {
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
        this.scale = scale;
        this.rotation = rotation;
    }
}
