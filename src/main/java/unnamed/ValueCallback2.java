package unnamed;

/** Takes one value when it is ready (loaded bitmaps, a built view...). */
public interface ValueCallback2<T> {
    void invoke(T value);
}
