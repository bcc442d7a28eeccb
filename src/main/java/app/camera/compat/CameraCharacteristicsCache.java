/*
 * Memoizes per-key reads of camera characteristics behind one lock, wrapping them in an API 28
 * class on newer devices and a plain wrapper otherwise. getCharacteristic checks the map first,
 * falls back to the wrapped object and stores only non-null results.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class CameraCharacteristicsCache {
    public final CharacteristicsSource source;
    /**
     * Guarded by this; null values are never stored, so an absent key is looked up again on every
     * call.
     */
    public final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap();

    public interface CharacteristicsSource {
    }

    public CameraCharacteristicsCache(CameraCharacteristics cameraCharacteristics) {
        // Either branch yields a CharacteristicsWrapper, which is what the reads below cast the
        // source to.
        if (Build.VERSION.SDK_INT >= 28) {
            this.source = new Api28Characteristics(cameraCharacteristics);
        } else {
            this.source = new CharacteristicsWrapper(cameraCharacteristics);
        }
    }

    public <T> T getCharacteristic(CameraCharacteristics.Key<T> key) {
        // sensor orientation is always read fresh, everything else is cached
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return ((CharacteristicsWrapper) this.source).characteristics.get(key);
        }
        synchronized (this) {
            T t = (T) this.cache.get(key);
            if (t != null) {
                return t;
            }
            T t2 = (T) ((CharacteristicsWrapper) this.source).characteristics.get(key);
            if (t2 != null) {
                this.cache.put(key, t2);
            }
            return t2;
        }
    }
}
