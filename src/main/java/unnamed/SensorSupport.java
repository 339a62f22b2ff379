package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Which of the 4D wallpaper's sensor listeners the device can feed: the rotation vector (primary)
 * or the accelerometer (fallback).
 */
public final class SensorSupport {

    private final SensorManager sensorManager;

    public SensorSupport(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    public boolean supportsPrimary() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
    }

    public boolean supportsFallback() {
        return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
