package unnamed;

/**
 * String 工具类
 *
 */
public final class StringUtils {

    /**
     * 判断字符串 为null 或者 空
     *
     * @param str 源字符串
     * @return 是否为空
     */
    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
