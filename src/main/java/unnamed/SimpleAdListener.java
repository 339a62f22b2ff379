package unnamed;

/**
 * An ad listener that does nothing on any call; callers override the calls they need.
 */
public class SimpleAdListener extends AdListener2 {
}
