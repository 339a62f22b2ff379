package unnamed;

/**
 * Whether the 4D list shows the VIP banner above its first page.
 */
public final class VipConfig {

    private VipConfig() {
    }

    // Nothing sets this switch: off, which runs its caller's default branch (no banner).
    public static boolean isEnabled() {
        return false;
    }
}
