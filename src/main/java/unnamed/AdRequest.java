package unnamed;

/**
 * The request that an ad handler made to the ad source it picked.
 */
public class AdRequest {
}
