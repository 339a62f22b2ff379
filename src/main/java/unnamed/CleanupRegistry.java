package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * The queue that collected referents' {@link Cleanup} references are put on; each registration
 * first runs the cleanups of the references already enqueued.
 */
public class CleanupRegistry {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void register() {
        Reference<?> reference;
        while ((reference = queue.poll()) != null) {
            reference.clear();
            if (reference instanceof Cleanup) {
                ((Cleanup) reference).cleanup();
            }
        }
    }
}
