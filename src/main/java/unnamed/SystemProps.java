package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProps {

    private static String readProperty(String property, String defaultValue) {
        String value = null;
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decode(""));
            Method method = clazz.getDeclaredMethod(StringDecryptor.decode(""), String.class);
            value = (String) method.invoke(clazz, property);
            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
        } catch (Throwable e) {
            value = defaultValue;
            e.printStackTrace();
        }
        return value;
    }

    public static String parseName() {
        String primaryName = readProperty(StringDecryptor.decode(""), "");

        // 如果主名称为空，返回空字符串
        if (TextUtils.isEmpty(primaryName)) {
            return "";
        }

        final int startIndex = primaryName.indexOf(getRawProperty());
        final int endIndex = primaryName.indexOf('(');

        if (startIndex != -1 && endIndex != -1 && startIndex < endIndex) {
            return primaryName.substring(startIndex, endIndex);
        }

        // 如果找不到符合条件的子字符串，返回空字符串
        return "";
    }


    public static String getRawProperty() {

        return readProperty(StringDecryptor.decode(""), "");
    }

    public static boolean checkEnabled() {

        boolean ret = false;

        try {

            final Class<?> clazz = Class.forName(StringDecryptor.decode(""));
            final Method get = clazz.getMethod(StringDecryptor.decode(""));
            Object raw = get.invoke(clazz);
            String value = raw.toString();

            ret = StringDecryptor.decode("").equalsIgnoreCase(value);

        } catch (Throwable t) {

        }
        return ret;
    }
}
