package unnamed;

/**
 * The ad network SDKs that the app carries, with their versions, by source type. None of them is
 * in this build (the ad networks are stand-ins that fill nothing), so none is found.
 */
public final class SourceRegistry {

    private SourceRegistry() {
    }

    public static SourceInfo getSourceInfo(String sourceType) {
        return null;
    }

    /** An ad network SDK: its version. */
    public static class SourceInfo {

        private final String versionName;

        public SourceInfo(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
