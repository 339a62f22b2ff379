package unnamed;

/**
 * The wall-clock time, in ms.
 */
public final class SystemTimeSource {

    private SystemTimeSource() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
