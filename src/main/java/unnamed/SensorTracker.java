package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * Gyroscope listener that AdWrapper registers while a reward video plays: when the phone turns
 * (any axis faster than {@link #MOVE_RAD_PER_S}) it reports the three rates, in hundredths of a
 * radian per second, to its callback.
 */
public class SensorTracker implements SensorEventListener {
    private static final float MOVE_RAD_PER_S = 0.5f;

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
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (Math.abs(x) > MOVE_RAD_PER_S || Math.abs(y) > MOVE_RAD_PER_S || Math.abs(z) > MOVE_RAD_PER_S) {
            callback.onValues(Math.round(x * 100), Math.round(y * 100), Math.round(z * 100));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
