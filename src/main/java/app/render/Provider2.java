/*
 * Builds a CameraConfig from camera info and a context; DEFAULT_VALUE is 0, taken from
 * defaultValue().
 */
package app.render;

import android.content.Context;
import androidx.camera.core.CameraInfo;

public interface Provider2 {

    public static final int DEFAULT_VALUE = defaultValue();

    androidx.camera.core.impl.CameraConfig create(CameraInfo settings, Context context);

    static int defaultValue() {
        return 0;
    }
}
