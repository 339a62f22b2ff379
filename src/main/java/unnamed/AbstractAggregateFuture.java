package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future whose value is made from the values of several input futures: its {@link ValueCollector}
 * takes each input's value as it completes and makes the result once all are done. When all must
 * succeed, the first failure or cancellation of an input fails or cancels this future.
 */
public abstract class AbstractAggregateFuture<V, C> extends AbstractFuture<C> {

    /** Starts collecting the inputs' values. */
    protected void init(ValueCollector collector) {
        collector.collect();
    }

    public abstract class ValueCollector {
        private ImmutableCollection<? extends ListenableFuture<? extends V>> futures;
        private final boolean allMustSucceed;
        private final boolean collectsValues;
        private final AtomicInteger remaining;

        public ValueCollector(ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                              boolean allMustSucceed, boolean collectsValues) {
            this.futures = futures;
            this.allMustSucceed = allMustSucceed;
            this.collectsValues = collectsValues;
            this.remaining = new AtomicInteger(futures.size());
        }

        void collect() {
            if (futures.isEmpty()) {
                completeFromValues();
                return;
            }
            int index = 0;
            for (ListenableFuture<? extends V> future : futures) {
                int position = index++;
                future.addListener(() -> onInputDone(future, position), MoreExecutors.directExecutor());
            }
        }

        private void onInputDone(ListenableFuture<? extends V> future, int index) {
            try {
                V value = future.get();
                if (collectsValues) {
                    setResult(allMustSucceed, index, value);
                }
            } catch (CancellationException e) {
                if (allMustSucceed) {
                    cancel(false);
                    releaseValues();
                }
            } catch (ExecutionException e) {
                if (allMustSucceed) {
                    setException(e.getCause());
                    releaseValues();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                if (remaining.decrementAndGet() == 0) {
                    completeFromValues();
                    releaseValues();
                }
            }
        }

        /** Drops the inputs, e.g. once the result is made or has failed. */
        public void releaseValues() {
            futures = null;
        }

        /** Takes the value of the input at the index. */
        public abstract void setResult(boolean allMustSucceed, int index, V value);

        /** Makes the result from the values taken; called once all inputs are done. */
        public abstract void completeFromValues();
    }
}
