package unnamed;

/**
 * A piece of the app's work that runs when asked.
 */
public interface Worker {
    void doWork();
}
