package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queues of a given starting capacity. */
public final class Queues {

    private Queues() {
    }

    public static <T> Queue<T> create(int capacity) {
        return new ArrayDeque<>(Math.max(1, capacity));
    }
}
