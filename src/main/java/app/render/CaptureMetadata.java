/*
 * Exposes one capture's metadata: its tags, timestamp, raw CaptureResult, and flash,
 * auto-exposure, auto-white-balance and autofocus states. ExifFlashWriter reads only the flash
 * state. addListener accepts an ExifData builder.
 */
package app.render;

import android.hardware.camera2.CaptureResult;
import androidx.camera.core.impl.utils.ExifData;

public interface CaptureMetadata {

    void addListener(ExifData.Builder listener);

    TagBundle getTags();

    androidx.camera.core.impl.CameraCaptureMetaData.FlashState getFlashState();

    long getTimestamp();

    CaptureResult getCaptureResult();

    androidx.camera.core.impl.CameraCaptureMetaData.AeState getAeState();

    androidx.camera.core.impl.CameraCaptureMetaData.AwbState getAwbState();

    androidx.camera.core.impl.CameraCaptureMetaData.AfState getAfState();
}
