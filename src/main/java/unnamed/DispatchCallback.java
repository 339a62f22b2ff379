package unnamed;

/** Told when the ad at a position could not be had. */
public interface DispatchCallback {
    void onError(int position);
}
