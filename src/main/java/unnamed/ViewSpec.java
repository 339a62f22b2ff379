package unnamed;

/** A widget view to build: its layout, and its size in pixels (-1: as the layout says) and key. */
public final class ViewSpec {

    public final int layoutId;
    public final int width;
    public final int height;
    public final Object key;

    public ViewSpec(int layoutId) {
        this(layoutId, -1, -1, null);
    }

    public ViewSpec(int layoutId, int width, int height) {
        this(layoutId, width, height, null);
    }

    public ViewSpec(int layoutId, int width, int height, Object key) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        this.key = key;
    }
}
