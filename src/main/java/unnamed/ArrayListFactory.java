package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayListFactory {
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
