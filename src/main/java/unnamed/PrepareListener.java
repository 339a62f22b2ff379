package unnamed;

/** Told that the player prepared, as {@link ListenerRegistry} takes it; its callers use no member of it. */
public interface PrepareListener {
}
