package unnamed;

/** HarmonyOS detection through Huawei's BuildEx and the system properties. */
public final class HarmonyUtils {

    private HarmonyUtils() {
    }

    public static boolean isHarmony() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getHarmonyVersion() {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class, String.class)
                    .invoke(props, "hw_sc.build.platform.version", "");
        } catch (Throwable e) {
            return "";
        }
    }
}
