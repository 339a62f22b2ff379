package unnamed;

/**
 * The ad unit that the SDK config names for its loads.
 */
public class AdUnitInfo {
}
