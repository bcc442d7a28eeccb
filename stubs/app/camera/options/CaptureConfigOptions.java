// Stand-in for camera-camera2's Camera2ImplConfig (androidx.camera.camera2.impl, not served here) under the name
// app.camera.options.CaptureConfigOptions: a read-only config of camera2 options. TAG_OPTION is the capture-request
// tag option; Builder collects options in a mutable bundle and build() keeps a frozen copy of them.
package app.camera.options;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public final class CaptureConfigOptions implements ReadableConfig {

    public static final Config.Option<Object> TAG_OPTION = Config.Option.create("camera2.captureRequest.tag", Object.class);

    private final Config config;

    public CaptureConfigOptions(Config config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }

    public static final class Builder {

        public final MutableOptionsBundle mutableConfig = MutableOptionsBundle.create();

        public CaptureConfigOptions build() {
            return new CaptureConfigOptions(OptionsBundle.from(mutableConfig));
        }
    }
}
