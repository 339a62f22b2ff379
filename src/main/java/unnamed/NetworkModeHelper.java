/*
 * Keeps a process-wide debug flag in a static field. In debug mode, it uses the flag to check
 * whether the active network host contains a marker string.
 */
package unnamed;

public class NetworkModeHelper {

    private static boolean debugMode;

    /**
     * 是否开启测试模式
     */
    public static void setDebugMode(boolean debugMode) {
        NetworkModeHelper.debugMode = debugMode;
    }

    /**
     * 获取是否开启测试模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isTestMode() {
        return isDebugMode();
    }

    public static boolean isTargetNetwork() {
        // Outside debug mode the answer is always false.
        if (debugMode) {
            // 优先使用修改的网络环境
            String modifiedHost = AppFileCache.getModifiedHost();
            // A non-empty host modified in AppFileCache takes priority. Otherwise, netMode 0
            // selects the default host and any other value selects the alternate host.
            if (!modifiedHost.isEmpty()) {
                return modifiedHost.contains(StringDecryptor.decrypt(""));
            } else {
                int netMode = NetConfigManager.getInstance().getNetConfig().getNetMode();
                String url = netMode == 0 ? NetConfigManager.getInstance().getNetConfig().getDefaultHost() : NetConfigManager.getInstance().getNetConfig().getAlternateHost();
                return url.contains(StringDecryptor.decrypt(""));
            }
        }
        return false;
    }

}
