package unnamed;

/**
 * The debug record of an ad position's load, made in debug mode only.
 */
public class AdDebugInfo implements AdEventListener {
}
