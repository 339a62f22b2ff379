/*
 * Reads a field's value by reflection and returns null instead of throwing when the class is null
 * or the lookup or access fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectHelper {
    public static Object getField(Object object, Class<?> clazz, String fieldName) {
        return getFieldValue(object, clazz, fieldName);
    }

    public static Object getFieldValue(Object object, Class<?> clazz, String fieldName) {
        if (clazz == null) {
            return null;
        } else {
            try {
                // getDeclaredField sees only fields declared directly on clazz, not inherited
                // ones. For static fields, object may be null.
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
