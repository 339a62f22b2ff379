package unnamed;

/** Told that the player failed, as {@link ListenerRegistry} takes it; its callers use no member of it. */
public interface ErrorListener {
}
