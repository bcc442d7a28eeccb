package app.render;

import android.content.Context;
import app.util2.CameraSettings;

/**
 * create always returns null. INSTANCE can be shared because the class holds no state.
 */
public final class NullProvider implements Provider2 {

    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final androidx.camera.core.impl.i_2 create(CameraSettings settings, Context context) {
        return null;
    }
}
