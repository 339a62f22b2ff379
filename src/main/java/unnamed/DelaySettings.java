package unnamed;

/**
 * The delay part of an ad setting: whether the ad waits, and for how long.
 */
public class DelaySettings {

    public boolean enabled;

    public long delayMillis;
}
