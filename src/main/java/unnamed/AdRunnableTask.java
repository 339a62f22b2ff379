package unnamed;

/**
 * A task type of the SDK config (the SDK's launcher page is one), run with its runnable.
 */
public interface AdRunnableTask<T> {
}
