package unnamed;

/** A request's result as {@link RequestListener} names it; its callers use no member of it. */
public interface Result<T> {
}
