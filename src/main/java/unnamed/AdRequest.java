package unnamed;

/**
 * The request that an ad handler made to the ad source it picked: the source's type (the network
 * the source names, and the one really asked), and the version of that network's SDK.
 */
public class AdRequest {

    private String sourceType;
    private String realSourceType;
    private String versionName;

    public String getSourceType() {
        return sourceType;
    }

    public String getRealSourceType() {
        return realSourceType != null ? realSourceType : sourceType;
    }

    public String getVersionName() {
        return versionName;
    }
}
