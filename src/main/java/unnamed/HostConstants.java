package unnamed;

/** Constants of the host app's analytics set-up. */
public final class HostConstants {

    /** Largest size of one analytics record (the analytics config's own default). */
    public static final int MAX_DATA_SIZE = 200000;

    private HostConstants() {
    }
}
