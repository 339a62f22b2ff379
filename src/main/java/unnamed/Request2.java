package unnamed;

/** A request in flight (an image load or a server call) that its target keeps hold of. */
public interface Request2 {
}
