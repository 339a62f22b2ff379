package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * Gyroscope listener of a rewarded ad: the ad wrapper registers it with {@link #sensorManager}
 * while the reward video plays; each reading goes to the callback as rotation rates
 * (milliradians per second around x and y) and the reading's accuracy.
 */
public class SensorTracker implements SensorEventListener {

    public WeakReference<Context> contextRef;
    public SensorManager sensorManager;
    private final AdCallback callback;

    private SensorTracker(Context context, AdCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    public static SensorTracker create(Context context, AdCallback callback) {
        return new SensorTracker(context, callback);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        callback.onValues(Math.round(event.values[0] * 1000), Math.round(event.values[1] * 1000), event.accuracy);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
