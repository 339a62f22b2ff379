package unnamed;

/** Told that the player changed its state, as {@link ListenerRegistry} takes it; its callers use no member of it. */
public interface StateListener {
}
