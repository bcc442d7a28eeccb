/*
 * Works out a size for display-based output from the real size of the chosen display, put in
 * landscape order. That size is capped at 1920x1080 by area and may then be replaced by a larger
 * size supplied by a quirk. The result is computed once per instance and cached. Instances come
 * from a lazily created, process-wide singleton, so only the Context passed by the first caller is
 * used.
 */
package app.callbacks3;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.util.Size;
import android.view.Display;

import quirk.SizeQuirk;
import workaround.PreviewSizeOverride;

public class DisplaySizeResolver {

    /**
     * The cap compares pixel area, not each side. For example, 2400x1080 (2,592,000 pixels)
     * exceeds 1920x1080 (2,073,600 pixels), so it becomes 1920x1080.
     */
    public static final Size MAX_SIZE = new Size(1920, 1080);

    public static final Object LOCK = new Object();

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile DisplaySizeResolver instance = null;

    public final DisplayManager displayManager;

    public final PreviewSizeOverride sizeOverride = new PreviewSizeOverride();

    /**
     * Two threads may both see null here; each then computes the size, and the later write wins.
     */
    public volatile Size cachedSize = null;

    public DisplaySizeResolver(Context context) {
        this.displayManager = (DisplayManager) context.getSystemService("display");
    }

    public static DisplaySizeResolver getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new DisplaySizeResolver(context);
                }
            }
        }
        return instance;
    }

    public final Size computeSize() {
        Point point = new Point();
        Display display = findDisplay();
        display.getRealSize(point);
        // Puts the longer side first, so a portrait reading of 1080x2340 becomes 2340x1080.
        Size size = point.x > point.y ? new Size(point.x, point.y) : new Size(point.y, point.x);
        Size maxSize = MAX_SIZE;
        if (size.getWidth() * size.getHeight() > maxSize.getWidth() * maxSize.getHeight()) {
            size = maxSize;
        }
        SizeQuirk quirk = this.sizeOverride.quirk;
        // A quirk size replaces the result only when its area is larger than the capped size, so
        // the result can exceed MAX_SIZE. A null quirk size keeps the capped size.
        if (quirk != null) {
            Size quirkSize = quirk.getSize(androidx.camera.core.impl.SurfaceConfig.ConfigType.PRIV);
            if (quirkSize != null) {
                if (quirkSize.getWidth() * quirkSize.getHeight() > size.getWidth() * size.getHeight()) {
                    size = quirkSize;
                }
            } else {
                return size;
            }
        }
        return size;
    }

    // Picks the only display, or else the largest display that is not off.
    public Display findDisplay() {
        Display[] displays = this.displayManager.getDisplays();
        // A lone display is returned even when it is off.
        if (displays.length == 1) {
            return displays[0];
        }
        Display display = null;
        int i = -1;
        for (Display display2 : displays) {
            if (display2.getState() != 1) {
                Point point = new Point();
                display2.getRealSize(point);
                int i2 = point.x * point.y;
                // The strict comparison keeps the first of several equal-area displays. Starting i
                // at -1 lets even a 0x0 display be chosen.
                if (i2 > i) {
                    display = display2;
                    i = i2;
                }
            }
        }
        if (display != null) {
            return display;
        }
        // Reached when there are no displays, or when several exist and all are off.
        throw new IllegalArgumentException("No display can be found from the input display manager!");
    }

    public Size getSize() {
        // Once computed, the value stays for the life of the instance, so later display changes
        // are not picked up.
        if (this.cachedSize != null) {
            return this.cachedSize;
        }
        this.cachedSize = computeSize();
        return this.cachedSize;
    }
}
