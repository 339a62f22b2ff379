package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DistinctByIterator<T, K> extends AbstractLookaheadIterator<T> {
    private final Iterator<? extends T> source;
    private final Function3<? super T, ? extends K> keyFunction;
    private final Set<K> seenKeys;

    public DistinctByIterator(
            Iterator<? extends T> source, Function3<? super T, ? extends K> keyFunction) {
        this.source = source;
        this.keyFunction = keyFunction;
        this.seenKeys = new HashSet<>();
    }

    @Override
    public void computeNext() {
        while (source.hasNext()) {
            nextValue = source.next();
            K key = keyFunction.apply(nextValue);
            if (seenKeys.add(key)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
