package com.wk.pixel4d.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A listener of the sensors that tilt the 4D wallpaper's layers: its sensors (sensorList) are
 * registered while it runs, and each subclass keeps the latest reading in sensorValues.
 */
public abstract class MySensorEventListener implements SensorEventListener {

    /** The kind of reading the listener gives. */
    public enum TYPE { ROTATION_VECTOR, ACCELEROMETER }

    protected final SensorManager sensorManager;
    protected final List<Sensor> sensorList = new ArrayList<>();
    /** The latest reading (x, y, z). */
    protected final float[] sensorValues = new float[3];

    public MySensorEventListener(SensorManager sensorManager, Context context, TYPE type) {
        this.sensorManager = sensorManager;
    }

    public void start() {
        for (Sensor sensor : sensorList) {
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    public float[] getSensorValues() {
        return sensorValues;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
