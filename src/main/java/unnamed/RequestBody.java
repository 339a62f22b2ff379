package unnamed;

/**
 * The body of a request that an ApiService sends.
 */
public interface RequestBody {
}
