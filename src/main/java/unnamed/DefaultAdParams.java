package unnamed;

/**
 * The parameters of an ad load that sets none of its own.
 */
public class DefaultAdParams extends AdConfig2 {
}
