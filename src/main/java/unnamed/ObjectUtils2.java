package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class ObjectUtils2 extends Placeholder {
    private ObjectUtils2() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashOf(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
