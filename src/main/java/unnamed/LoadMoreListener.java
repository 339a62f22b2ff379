package unnamed;

/** What {@link ResultListener} is told about; its callers use no member of it. */
public interface LoadMoreListener {
}
