package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.PhantomReference;

@GwtIncompatible
public abstract class CleanupReference<T> extends PhantomReference<T> implements Cleanup {

    public CleanupReference(T obj, CleanupRegistry registry) {
        super(obj, registry.queue);
        registry.register();
    }
}
