package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.wk.pixel4d.sensors.MySensorEventListener;

public class AccelerometerListener extends MySensorEventListener {

    public AccelerometerListener(SensorManager sensorManager, Context context) {
        super(sensorManager, context, TYPE.ACCELEROMETER);
        sensorList.add(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        sensorEvent.sensor.getMaximumRange();
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] vals = sensorEvent.values;
            System.arraycopy(vals, 0, sensorValues, 0, sensorValues.length);
        }
    }

}
