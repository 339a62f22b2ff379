package unnamed;

import java.util.List;

/**
 * The server's lists of app packages for the ad platform: the candidates of which the first one
 * installed is chosen, those reported when installed, and those tracked when installed.
 */
public class AdPlatformConfig {

    public List<String> candidateKeys;

    public List<String> reportKeys;

    public List<String> trackedKeys;
}
