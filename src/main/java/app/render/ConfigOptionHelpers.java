/*
 * Typed readers for single entries of a g0_2 config, one per option constant declared on g0_2,
 * each going through the config's d() lookup with a second argument and returning the result as
 * the expected type.
 */
package app.render;

import android.util.Range;

import app.camera.CameraSelection;

public final class ConfigOptionHelpers {
    public static CameraSelection retrieveSelection(androidx.camera.core.impl.g0_2 config, CameraSelection defaultValue) {
        // Passes null as the second argument to d() and returns its result unchanged, so a null
        // from the lookup reaches the caller; the four other object readers below follow this same
        // pattern with their own option constants.
        CameraSelection value = config.d(androidx.camera.core.impl.g0_2.q, null);
        return value;
    }

    public static androidx.camera.core.impl.CaptureConfig.OptionUnpacker retrieveConfigOption(androidx.camera.core.impl.g0_2 config, androidx.camera.core.impl.CaptureConfig.OptionUnpacker defaultValue) {
        androidx.camera.core.impl.CaptureConfig.OptionUnpacker value = config.d(androidx.camera.core.impl.g0_2.o, null);
        return value;
    }

    public static androidx.camera.core.impl.CaptureConfig retrieveConfig(androidx.camera.core.impl.g0_2 config, androidx.camera.core.impl.CaptureConfig defaultValue) {
        androidx.camera.core.impl.CaptureConfig value = config.d(androidx.camera.core.impl.g0_2.m, null);
        return value;
    }

    public static androidx.camera.core.impl.SessionConfig retrieveOutputConfig(androidx.camera.core.impl.g0_2 config, androidx.camera.core.impl.SessionConfig defaultValue) {
        androidx.camera.core.impl.SessionConfig value = config.d(androidx.camera.core.impl.g0_2.l, null);
        return value;
    }

    public static androidx.camera.core.impl.SessionConfig.OptionUnpacker retrieveOutputOption(androidx.camera.core.impl.g0_2 config, androidx.camera.core.impl.SessionConfig.OptionUnpacker defaultValue) {
        androidx.camera.core.impl.SessionConfig.OptionUnpacker value = config.d(androidx.camera.core.impl.g0_2.n, null);
        return value;
    }

    public static int retrieveInt(androidx.camera.core.impl.g0_2 config, int defaultValue) {
        // The int reader boxes the caller's default into the lookup and unboxes the result; a null
        // result would make intValue() throw NullPointerException.
        Integer value = config.d(androidx.camera.core.impl.g0_2.p, Integer.valueOf(defaultValue));
        return value.intValue();
    }

    public static Range retrieveRange(androidx.camera.core.impl.g0_2 config, Range range) {
        Range value = config.d(androidx.camera.core.impl.g0_2.r, null);
        return value;
    }

    public static boolean retrieveFlag(androidx.camera.core.impl.g0_2 config, boolean defaultValue) {
        // Same boxing pattern as retrieveInt, so a null result would make booleanValue() throw
        // NullPointerException.
        Boolean value = config.d(androidx.camera.core.impl.g0_2.s, Boolean.valueOf(defaultValue));
        return value.booleanValue();
    }
}
