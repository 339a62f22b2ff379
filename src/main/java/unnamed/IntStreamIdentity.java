package unnamed;

import java.util.function.Function;
import java.util.stream.IntStream;

public final class IntStreamIdentity implements Function {
    public static final IntStreamIdentity INSTANCE = new IntStreamIdentity();

    @Override
    public final Object apply(Object o) {
        IntStream stream = (IntStream) o;
        LongStreamOps.preserve(stream);
        return stream;
    }
}
