package unnamed;

/** A request's call as {@link RequestListener} names it; its callers use no member of it. */
public interface Call<T> {
}
