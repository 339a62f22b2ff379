package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Copies a bean into another bean class that has the same fields (e.g. a database row into a
 * wallpaper record), through its JSON.
 */
public final class BeanConverter {

    private BeanConverter() {
    }

    public static <T> T convert(Object bean, Class<T> type) {
        return JSON.parseObject(JSON.toJSONString(bean), type);
    }

    public static <T> List<T> convertList(List<?> beans, Class<T> type) {
        return JSON.parseArray(JSON.toJSONString(beans), type);
    }
}
