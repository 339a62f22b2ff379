/*
 * A bound Android service that owns a single sensor listener. It picks the primary-sensor listener
 * or the accelerometer fallback, depending on what SensorSupport reports. Clients bind through
 * LocalBinder and then call startListening, stopListening or restart. restart replaces the
 * listener and broadcasts ACTION_SENSOR_STATE. The listener field is the only shared state:
 * startListening sets it, stopListening and onDestroy clear it, and getListener exposes it,
 * possibly as null.
 */
package com.wk.pixel4d.sensors;

import android.app.Service;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AccelerometerListener;
import unnamed.PrimarySensorListener;
import unnamed.SensorConstants;
import unnamed.SensorSupport;
import unnamed.StringDecryptor;

public final class SensorsForeground extends Service {
    /**
     * One binder instance is returned to every client, and each one reaches the same service
     * object through it.
     */
    private final LocalBinder binder = new LocalBinder();
    private MySensorEventListener listener;

    public final MySensorEventListener getListener() {
        return this.listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stops the running listener before the service is torn down, then clears the reference so
        // getListener returns null afterwards.
        MySensorEventListener current = this.listener;
        if (current != null) {
            current.stop();
        }

        this.listener = null;
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * The intent carries only the action, so receivers learn that the state changed but not which
     * listener is now active.
     */
    private void sendStateBroadcast() {
        Intent intent = new Intent(SensorConstants.ACTION_SENSOR_STATE);
        this.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Stopping first releases the old listener before a new one is built, and the broadcast goes
     * out only once the new listener, or none, is in place.
     */
    public final void restart() {
        this.stopListening();
        this.startListening();
        this.sendStateBroadcast();
    }

    /**
     * Any exception is swallowed, so failure shows up only through getListener.
     */
    public void startListening() {
        try {
            SensorManager sensorManager = (SensorManager) this.getSystemService(StringDecryptor.decrypt("2kLK8bYOt8mNwKs3Ec266A=="));
            SensorSupport pixelSensorHelper = new SensorSupport(sensorManager);
            // Pick the listener implementation the device's sensors support
            if (!pixelSensorHelper.supportsPrimary()) {
                // Neither path is supported, so nothing is started and listener is left untouched.
                if (!pixelSensorHelper.supportsFallback()) {
                    return;
                }

                MySensorEventListener fallbackListener = new AccelerometerListener(sensorManager, this);
                this.listener = fallbackListener;
                if (fallbackListener != null) {
                    fallbackListener.start();
                    return;
                }
            }

            // Reached when the primary path is supported; both listener types get this service as
            // their second argument.
            MySensorEventListener primaryListener = new PrimarySensorListener(sensorManager, this);
            this.listener = primaryListener;
            if (primaryListener != null) {
                primaryListener.start();
            }
        } catch (Exception e) {
        }

    }

    /**
     * If stop throws, the exception is swallowed and the null assignment is skipped, so listener
     * keeps its old value.
     */
    public final void stopListening() {
        try {
            MySensorEventListener current = this.listener;
            if (current != null) {
                current.stop();
            }

            this.listener = null;
        } catch (Exception e) {
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Forwards the start command to the tracking helper before returning.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // START_STICKY
        return 1;
    }

    /**
     * Lets same-process clients hold the service object directly after binding, so their calls run
     * on the caller's own thread.
     */
    public final class LocalBinder extends Binder {
        public final SensorsForeground getService() {
            return SensorsForeground.this;
        }
    }
}
