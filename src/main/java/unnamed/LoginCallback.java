package unnamed;

/**
 * The listener that a WxLoginApi reports its sign-in to.
 */
public interface LoginCallback {
}
