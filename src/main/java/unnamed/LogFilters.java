package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Tags whose log lines {@link Logger4} drops; none are excluded unless added to the set. */
public final class LogFilters {

    private static final LogFilters INSTANCE = new LogFilters();

    private final Set<String> excludedTags = new HashSet<>();

    private LogFilters() {
    }

    public static LogFilters getInstance() {
        return INSTANCE;
    }

    public boolean isExcluded(String tag) {
        return excludedTags.contains(tag);
    }
}
