package unnamed;

import java.util.Objects;

/**
 * 前置条件
 */
public final class Preconditions {

    /**
     * 验证参数是否为true，否则抛出带消息的IllegalArgumentException
     *
     * @param b   待验证的条件
     * @param msg 异常消息
     */
    public static void checkArgument(boolean b, String msg) {
        if (!b) {
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * 验证参数是否为true，否则抛出IllegalArgumentException
     *
     * @param b 待验证的条件
     */
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * 验证所有参数均不为null
     *
     * @param paths 待验证的对象
     */
    public static void requireAllNonNull(Object... paths) {
        for (Object path : paths) {
            Objects.requireNonNull(path);
        }
    }

    /**
     * 验证参数不为null
     *
     * @param obj 待验证的对象
     * @param msg 异常消息
     */
    public static <T> T checkNotNull(T obj, String msg) {
        Objects.requireNonNull(obj, msg);
        return obj;
    }

    /**
     * 验证参数不为null
     *
     * @param obj 待验证的对象
     */
    public static <T> T checkNotNull(T obj) {
        Objects.requireNonNull(obj);
        return obj;
    }

}
