package app.render;

import android.util.Size;
import android.view.Surface;

import app.async.ConstraintListener;

/**
 * Contract for a surface consumer that takes a Surface with a rotation, a size and a listener, and
 * exposes a release future alongside close().
 */
public interface SurfaceSink {
    void attachSurface(Surface surface, int rotation);

    void close();

    void setSize(Size size);

    void setListener(SurfaceListener listener);

    ConstraintListener<Void> getReleaseFuture();
}
