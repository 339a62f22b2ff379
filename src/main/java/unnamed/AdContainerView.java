package unnamed;

/**
 * A loaded native ad as the app's renderers see it (the view material an ad network hands over).
 */
public abstract class AdContainerView {
}
