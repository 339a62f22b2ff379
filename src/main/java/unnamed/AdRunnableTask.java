package unnamed;

/**
 * A task class of the SDK config, run with its runnable.
 */
public abstract class AdRunnableTask<T> {
}
