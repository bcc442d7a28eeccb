/*
 * Abstract output target exposing its Surface, its Size and an integer format.
 */
package app.render;

import android.util.Size;
import android.view.Surface;

public abstract class OutputSurface {
    public abstract Surface getSurface();

    public abstract Size getSize();

    public abstract int getFormat();
}
