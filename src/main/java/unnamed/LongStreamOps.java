package unnamed;

import java.util.Objects;
import java.util.stream.IntStream;

/** Checks on streams that are passed on unchanged. */
public final class LongStreamOps {

    private LongStreamOps() {
    }

    /** Requires a stream to pass on. */
    public static void preserve(IntStream stream) {
        Objects.requireNonNull(stream, "stream");
    }
}
