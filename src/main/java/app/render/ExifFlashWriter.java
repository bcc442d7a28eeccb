/*
 * Writes the EXIF Flash tag, and in one case LightSource, from a capture's flash state into an
 * ExifData builder. An UNKNOWN state leaves the builder untouched.
 */
package app.render;

import logging.Logger;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.utils.ExifData;

import java.util.Objects;

public final class ExifFlashWriter {

    private static final String TAG = "ExifData";

    public static void writeFlash(CaptureMetadata metadata, ExifData.Builder writer) {
        CameraCaptureMetaData.FlashState flashState = metadata.getFlashState();
        // Runs after getFlashState, so a null writer throws even when nothing would be written.
        Objects.requireNonNull(writer);
        if (flashState != CameraCaptureMetaData.FlashState.UNKNOWN) {
            // Maps the flash state to the value of the EXIF "Flash" tag.
            int ordinal = flashState.ordinal();
            int flashMode;
            // Ordinal 1 gives 32, 2 gives 0 and 3 gives 1; any other ordinal is logged and nothing
            // is written.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        Logger.log(TAG, "Unknown flash state: " + flashState);
                        return;
                    }
                    flashMode = 1;
                } else {
                    flashMode = 0;
                }
            } else {
                flashMode = 32;
            }
            // Only the value 1 has its low bit set, so LightSource is written just for ordinal 3;
            // ordinal 1 gives 32 & 1 = 0 and writes Flash alone.
            if ((flashMode & 1) == 1) {
                writer.setAttribute("LightSource", String.valueOf(4));
            }
            writer.setAttribute("Flash", String.valueOf(flashMode));
        }
    }
}
