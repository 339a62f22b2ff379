package unnamed;

/** The ad models that the ad checks work on. */
public final class AdModels {

    private AdModels() {
    }

    /** One loaded ad, as {@link ResultChecker} checks it; its callers use no member of it. */
    public static class AdItem {
    }
}
