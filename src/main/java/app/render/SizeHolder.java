package app.render;

import android.util.Size;

/**
 * Abstract source of three sizes: capture, maximum and preview.
 */
public abstract class SizeHolder {
    public abstract Size getCaptureSize();

    public abstract Size getMaxSize();

    public abstract Size getPreviewSize();
}
