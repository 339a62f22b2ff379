package unnamed;

/** The 4D sensor service's broadcast. */
public final class SensorConstants {

    /** Sent when the sensor service has started listening again. */
    public static final String ACTION_SENSOR_STATE = "com.wk.pixel4d.action.SENSOR_STATE";

    private SensorConstants() {
    }
}
