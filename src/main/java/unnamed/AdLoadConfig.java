package unnamed;

/**
 * The parameters of a video ad load.
 */
public class AdLoadConfig extends AdConfig2 {
}
