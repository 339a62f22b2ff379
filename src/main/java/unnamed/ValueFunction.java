package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Function;

/**
 * 这是一个改进的Java 8的类目Function接口.
 * 它继承Function接口所有的方法,
 * 同时增添了@FunctionInterface注解，更严格
 *
 * @param <F> 参数类型
 * @param <T> 返回值类型
 */
@FunctionalInterface
@GwtCompatible
public interface ValueFunction<F, T> extends Function<F, T> {

    @Override
    @CanIgnoreReturnValue
    T apply(F input);

    @Override
    boolean equals(Object obj);
}
