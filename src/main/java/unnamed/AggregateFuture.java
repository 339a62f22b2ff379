package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/**
 * Aggregate futures
 */
@GwtCompatible(emulated = true)
public abstract class AggregateFuture<V, C> extends AbstractAggregateFuture<V, C> {

    public static final class ListAggregateFuture<V>
            extends AggregateFuture<V, List<V>> {
        public ListAggregateFuture(
                ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                boolean allMustSucceed) {
            init(new ListValueCollector(futures, allMustSucceed));
        }

        public final class ListValueCollector extends ValueCollector {
            public ListValueCollector(
                    ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                    boolean allMustSucceed) {
                super(futures, allMustSucceed);
            }

            @Override
            public List<V> combine(List<Optional<V>> values) {
                List<V> result = Lists.newArrayListWithCapacity(values.size());
                for (Optional<V> element : values) {
                    result.add((element != null) ? element.orNull() : null);
                }
                return Collections.unmodifiableList(result);
            }
        }
    }

    public abstract class ValueCollector extends AbstractAggregateFuture<V, C>.ValueCollector {
        // One slot per input future; null once the values have been released
        private List<Optional<V>> pendingValues;

        public ValueCollector(
                ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                boolean allMustSucceed) {
            super(futures, allMustSucceed, true);
            pendingValues = futures.isEmpty() ? ImmutableList.<Optional<V>>of() :
                    Lists.<Optional<V>>newArrayListWithCapacity(futures.size());
            for (int i = 0; i < futures.size(); i++) {
                pendingValues.add(null);
            }
        }

        @Override
        public void releaseValues() {
            super.releaseValues();
            pendingValues = null;
        }

        @Override
        public final void setResult(boolean allMustSucceed, int index, V value) {
            List<Optional<V>> localValues = pendingValues;
            if (localValues != null) {
                localValues.set(index, Optional.fromNullable(value));
            } else {
                // Values were already released: only valid if not all inputs must succeed or the future was cancelled
                Checks.checkState(
                        allMustSucceed || AggregateFuture.this.isCancelled(), "Future was done before all dependencies completed");
            }
        }

        @Override
        public final void completeFromValues() {
            List<Optional<V>> localValues = pendingValues;
            if (localValues != null) {
                AggregateFuture.this.set(combine(localValues));
            } else {
                Checks.checkState(AggregateFuture.this.isDone());
            }
        }

        public abstract C combine(List<Optional<V>> values);
    }
}
