package unnamed;

import android.app.Activity;
import android.app.Application;

import com.xiang.yun.common.base.log.LogConfigE;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectiveLogBridge {

    public static final String IDENTIFIER = StringDecryptor.decrypt("");

    public static void show(Activity activity) {
        try {
            /*
             * 通过类名获取类
             * getDeclaredConstructor获取有参构造
             * newInstance创建实例
             */
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            Constructor<?> constructor = aClass.getDeclaredConstructor(Activity.class);
            Object instance = constructor.newInstance(activity);
            Method method = aClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            method.setAccessible(true);
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init(Application application) {
        try {
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            Method getInstance = aClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            getInstance.setAccessible(true);
            Object instance = getInstance.invoke(null);
            Method applicationMethod = aClass.getDeclaredMethod(StringDecryptor.decrypt(""), Application.class);
            applicationMethod.setAccessible(true);
            applicationMethod.invoke(instance, application);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String invokeString(String key, String defaultValue) {
        String s = null;
        try {
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            Method instanceMethod = aClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            Object instance = instanceMethod.invoke(null);
            Method valueMethod = aClass.getDeclaredMethod(StringDecryptor.decrypt(""), String.class, String.class);
            valueMethod.setAccessible(true);
            s = (String) valueMethod.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static int getIntValue() {
        try {
            String value = invokeString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            if (value != null) {
                return Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getStringValue() {
        return invokeString(StringDecryptor.decrypt(""), null);
    }

    public static LogConfigE[] getLogConfigs() {
        try {
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            Method method = aClass.getDeclaredMethod(StringDecryptor.decrypt(""));
            method.setAccessible(true);
            return (LogConfigE[]) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
