package app.render;

import android.content.Context;
import app.util2.CameraSettings;

public interface Provider2 {

    /**
     * Set from defaultValue() when the interface is initialized, so it is always 0.
     */
    public static final int DEFAULT_VALUE = defaultValue();

    androidx.camera.core.impl.i_2 create(CameraSettings settings, Context context);

    static int defaultValue() {
        return 0;
    }
}
