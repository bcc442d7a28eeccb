package app.render;

import android.hardware.camera2.CaptureResult;
import util.compat.ExifAttributes;

/**
 * Per-capture state. getFlashState feeds the EXIF flash tags written by ExifFlashWriter.
 */
public interface CaptureMetadata {

    void addListener(ExifAttributes.Builder listener);

    TagBundle getTags();

    androidx.camera.core.impl.h_2 getFlashState();

    long getTimestamp();

    CaptureResult getCaptureResult();

    androidx.camera.core.impl.f_2 getAeState();

    androidx.camera.core.impl.g_2 getAwbState();

    androidx.camera.core.impl.e_2 getAfState();
}
