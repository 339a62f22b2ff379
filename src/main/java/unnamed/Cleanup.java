package unnamed;

/** A reference whose referent has been collected and which cleans up after it. */
public interface Cleanup {
    void cleanup();
}
