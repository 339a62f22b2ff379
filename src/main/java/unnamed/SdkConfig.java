package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The SDK's configuration as the app reads it.
 */
public class SdkConfig {
    // Nothing in the tree fills the SDK's platform list: the empty list runs the callers' default
    // branch (the widget may be pinned).
    private static final List<String> PLATFORMS = Collections.emptyList();

    public static List<String> getPlatforms() {
        return PLATFORMS;
    }
}
