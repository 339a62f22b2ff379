package unnamed;

/** How a loaded image is brought onto its target (an animation, or none). */
public interface Transition<R> {
}
