/*
 * Holds one CameraCharacteristics instance as the source that the cache casts back to read keys
 * from.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsWrapper implements CameraCharacteristicsCache.CharacteristicsSource {
    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }
}
