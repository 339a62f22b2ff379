package unnamed;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

/**
 * The products whose analytics ids keep an older prefix: (true, prefix) for those, (false, "")
 * for the others. This build knows of none.
 */
public final class DistinctIdRules {

    private static final Map<String, String> OLD_PREFIXES = Collections.emptyMap();

    private DistinctIdRules() {
    }

    public static Pair<Boolean, String> getRule(String productId) {
        String prefix = OLD_PREFIXES.get(productId);
        return prefix == null ? new Pair<>(false, "") : new Pair<>(true, prefix);
    }
}
