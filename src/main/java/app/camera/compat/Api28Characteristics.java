/*
 * Wraps characteristics for API 28 and up, adding nothing beyond its superclass.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public class Api28Characteristics extends CharacteristicsWrapper {
    public Api28Characteristics(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
