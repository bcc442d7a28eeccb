/*
 * Mutable holder for a viewport's scale type, aspect ratio, rotation and layout direction. Its
 * builder fixes the ratio and rotation at construction and defaults the scale type to 1 and the
 * layout direction to 0.
 */
package app.util2;

import android.util.Rational;

public final class ViewPortConfig {
    public int scaleType;
    public Rational aspectRatio;
    public int rotation;
    public int layoutDirection;

    public ViewPortConfig(int scaleType, Rational aspectRatio, int rotation, int layoutDirection) {
        this.scaleType = scaleType;
        this.aspectRatio = aspectRatio;
        this.rotation = rotation;
        this.layoutDirection = layoutDirection;
    }

    public static final class Builder {
        /**
         * These defaults hold unless the caller overwrites the public fields before passing them
         * to ViewPortConfig.
         */
        public int scaleType = 1;
        public int layoutDirection = 0;
        public final Rational aspectRatio;
        public final int rotation;

        public Builder(Rational aspectRatio, int rotation) {
            this.aspectRatio = aspectRatio;
            this.rotation = rotation;
        }
    }

}
