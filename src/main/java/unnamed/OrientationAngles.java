package unnamed;

/**
 * 传感器角度
 */
public class OrientationAngles {

    private float azimuth = 0;

    private float pitch = 0;

    private float roll = 0;

    private float limitSensorAngle(float x) {
        return x == 0 ? x : Math.max(-38.0F, Math.min(38.0F, (float) Math.toDegrees(x)));
    }

    private float limitSensorAngleRate(float x) {
        return x == 0 ? x : Math.max(-38.0F, Math.min(38.0F, (float) Math.toDegrees(x) / 6));
    }

    public void setAngles(float azimuth, float pitch, float roll) {
        this.azimuth = limitSensorAngle(azimuth);
        this.pitch = limitSensorAngle(pitch);
        this.roll = limitSensorAngle(roll);
    }

    public void setRates(float azimuth, float pitch, float roll) {
        this.azimuth = limitSensorAngleRate(azimuth);
        this.pitch = limitSensorAngleRate(pitch);
        this.roll = limitSensorAngleRate(roll);
    }

    /**
     * @return pitch
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * @return roll
     */
    public float getRoll() {
        return roll;
    }

    /**
     * @return azimuth
     */
    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt("").concat(String.valueOf(azimuth)).concat(StringDecryptor.decrypt("")).concat(String.valueOf(pitch)).concat(StringDecryptor.decrypt("")).concat(String.valueOf(roll)).concat("}");
    }
}
