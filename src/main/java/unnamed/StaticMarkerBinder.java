package unnamed;

import org.slf4j.IMarkerFactory;
import org.slf4j.helpers.BasicMarkerFactory;

/** The marker factory that the app binds to SLF4J: its basic one. */
public final class StaticMarkerBinder {
    public static final StaticMarkerBinder INSTANCE = new StaticMarkerBinder();

    private final IMarkerFactory markerFactory = new BasicMarkerFactory();

    private StaticMarkerBinder() {
    }

    public static StaticMarkerBinder getInstance() {
        return INSTANCE;
    }

    public IMarkerFactory getMarkerFactory() {
        return markerFactory;
    }
}
