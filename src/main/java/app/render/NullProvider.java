/*
 * A Provider2 singleton whose create ignores both arguments and always returns null instead of a
 * CameraConfig.
 */
package app.render;

import android.content.Context;
import androidx.camera.core.CameraInfo;

public final class NullProvider implements Provider2 {

    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final androidx.camera.core.impl.CameraConfig create(CameraInfo settings, Context context) {
        return null;
    }
}
