package unnamed;

/** Hears the size (in pixels) that a target wants its image at. */
public interface SizeReceiver {

    void onSizeReady(int width, int height);
}
