package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.wk.pixel4d.sensors.MySensorEventListener;

/** The 4D wallpaper's tilt from the rotation vector: the device's orientation angles. */
public class PrimarySensorListener extends MySensorEventListener {

    private final float[] rotation = new float[9];

    public PrimarySensorListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.ROTATION_VECTOR);
        sensorList.add(sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotation, sensorEvent.values);
            SensorManager.getOrientation(rotation, sensorValues);
        }
    }
}
