package unnamed;

/** The system's monotonic clock. */
public final class NanoClock {

    private NanoClock() {
    }

    public static long nanoTime() {
        return System.nanoTime();
    }
}
