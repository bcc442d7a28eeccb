/*
 * Turns accelerometer and magnetometer readings into MRAID JavaScript events that run in the
 * controller's ad view: heading changes, shakes and tilt. Each call to a start method adds one
 * user to a per-feature counter, and the first user registers the needed sensors with this object
 * as the listener. unregisterIfIdle drops every registration once all three counters are zero.
 * Every reading arrives in onSensorChanged, which keeps the latest and previous accelerometer
 * samples plus timing fields shared across events to pace output and detect gestures.
 */
package app.motion;

import util.core.StringBuilderFactory;
import app.mraid.MraidController;
import app.util2.JsCommands;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.List;

public class MotionTracker implements SensorEventListener {
    public SensorManager sensorManager;
    public int tiltUsers = 0;
    public int shakeUsers = 0;
    public int headingUsers = 0;
    /**
     * Rate passed to registerListener: 3 is SensorManager.SENSOR_DELAY_NORMAL, and shake tracking
     * lowers it to 1, SENSOR_DELAY_GAME, for the rest of this object's life.
     */
    public int sensorDelay = 3;
    /**
     * Each flag is set when a fresh reading of its sensor arrives and cleared after every heading
     * event, so a new heading needs new data from both sensors.
     */
    public boolean hasMagnetic;
    public boolean hasAccelerometer;
    public long lastSensorTime;
    public float[] accelerometerValues = {0.0f, 0.0f, 0.0f};
    public float[] previousAccelerometerValues = {0.0f, 0.0f, 0.0f};
    public float[] magneticValues;
    /**
     * The -1 values remain until the first heading is computed, and each computation replaces the
     * array rather than filling it.
     */
    public float[] orientationAngles = {-1.0f, -1.0f, -1.0f};

    public MraidController bridge;
    public long lastShakeTime;
    public int shakeCount;
    public long lastShakeEventTime;

    public MotionTracker(Context context, MraidController mraidController) {
        this.bridge = mraidController;
        // "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) context.getSystemService("sensor");
    }

    public final void registerAccelerometer() {
        List<Sensor> sensorList = this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);

        // Only the first accelerometer is used; without one, nothing is registered and no error is
        // raised.
        if (sensorList.size() > 0) {
            this.sensorManager.registerListener(this, sensorList.get(0), this.sensorDelay);
        }
    }

    public void startHeadingTracking() {
        // Sensors are registered only for the first user and only if a magnetometer exists, but
        // the counter rises either way.
        if (this.headingUsers == 0) {
            List<Sensor> sensorList = this.sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
            if (sensorList.size() > 0) {
                this.sensorManager.registerListener(this, sensorList.get(0), this.sensorDelay);

                registerAccelerometer();
            }
        }
        this.headingUsers++;
    }

    public void startShakeTracking() {
        if (this.shakeUsers == 0) {
            this.sensorDelay = 1;
            // If tilt or heading tracking already registered the accelerometer at the old rate,
            // that registration is removed so it can be re-registered at the faster rate.
            if (this.tiltUsers > 0 || this.headingUsers > 0) {
                for (Sensor sensor : this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER)) {
                    this.sensorManager.unregisterListener(this, sensor);
                }
            }
            registerAccelerometer();
        }
        this.shakeUsers++;
    }

    public void unregisterIfIdle() {
        if (this.headingUsers == 0 && this.shakeUsers == 0 && this.tiltUsers == 0) {
            this.sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        int sensorType = sensorEvent.sensor.getType();

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            this.previousAccelerometerValues = this.accelerometerValues;
            // The clone keeps the stored values stable if the platform reuses the event's array.
            this.accelerometerValues = sensorEvent.values.clone();
            this.hasAccelerometer = true;
        } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            this.magneticValues = sensorEvent.values.clone();
            this.hasMagnetic = true;
        }

        // magneticValues stays null until the first magnetometer reading arrives.
        if (this.magneticValues != null
                && this.accelerometerValues != null
                && this.hasAccelerometer
                && this.hasMagnetic) {

            this.hasAccelerometer = false;
            this.hasMagnetic = false;

            float[] rotationMatrix = new float[9];
            float[] inclinationMatrix = new float[9];
            SensorManager.getRotationMatrix(
                    rotationMatrix,
                    inclinationMatrix,
                    this.accelerometerValues,
                    this.magneticValues
            );

            this.orientationAngles = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

            // azimuth converted from radians to degrees
            String headingScript = JsCommands.appendAndBuild(
                    new StringBuilder().append("mraid.fireHeadingChangeEvent("),
                    (int) (orientationAngles[0] * 57.29577951308232),
                    ");"
            );
            // For example, an azimuth of 1.5708 radians gives 90.0002, and the cast truncates this
            // to mraid.fireHeadingChangeEvent(90);.
            this.bridge.adView.evaluateJs(headingScript);
        }

        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTimeMillis = System.currentTimeMillis();
            // A gap of more than 500 ms since the last jolt restarts the count, so two jolts must
            // come within half a second.
            if (currentTimeMillis - this.lastShakeTime > 500) {
                this.shakeCount = 0;
            }

            // Samples are processed at most once per 100 ms, and lastSensorTime starts at 0, so
            // the first sample divides by a huge elapsed time and cannot count as a jolt.
            if (currentTimeMillis - this.lastSensorTime > 100) {
                long elapsedMillis = currentTimeMillis - this.lastSensorTime;
                float accelerationSum = this.accelerometerValues[0] + this.accelerometerValues[1] + this.accelerometerValues[2];

                // change of summed acceleration per time, scaled, above the shake threshold
                if (Math.abs(accelerationSum - this.previousAccelerometerValues[0] - this.previousAccelerometerValues[1]
                        - this.previousAccelerometerValues[2]) / elapsedMillis * 10000.0f > 500.0f) {

                    // For example, sums of 9.8 and then 15.8 after 110 ms give 6 / 110 * 10000 ≈
                    // 545, which is above 500; the previous sample comes from the preceding
                    // accelerometer event, not the last processed one.
                    this.shakeCount++;
                    if (this.shakeCount >= 2) {
                        // Shake events fire at most once per 1000 ms, and inside that window the
                        // count keeps growing instead of resetting.
                        if (currentTimeMillis - this.lastShakeEventTime > 1000) {
                            this.lastShakeEventTime = currentTimeMillis;
                            this.shakeCount = 0;
                            this.bridge.adView.evaluateJs("mraid.fireShakeEvent()");
                        }
                    }
                    this.lastShakeTime = currentTimeMillis;
                }
                this.lastSensorTime = currentTimeMillis;
                // Tilt is published on every processed sample as raw accelerometer values, for
                // example mraid.fireTiltChangeEvent({ x : "0.1", y : "9.8", z : "0.2"}).
                this.bridge.tiltX = this.accelerometerValues[0];
                this.bridge.tiltY = this.accelerometerValues[1];
                this.bridge.tiltZ = this.accelerometerValues[2];
                String tiltScript = StringBuilderFactory.create("mraid.fireTiltChangeEvent(")
                        .append(StringBuilderFactory.create("{ x : \"").append(this.bridge.tiltX)
                                .append("\", y : \"").append(this.bridge.tiltY)
                                .append("\", z : \"").append(this.bridge.tiltZ)
                                .append("\"}").toString())
                        .append(")").toString();
                this.bridge.adView.evaluateJs(tiltScript);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
