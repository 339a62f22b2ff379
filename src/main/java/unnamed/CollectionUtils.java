package unnamed;

import java.util.List;

/** List helpers. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Removes the list's last item, if it has one. */
    public static <T> void removeLast(List<T> list) {
        if (!list.isEmpty()) {
            list.remove(list.size() - 1);
        }
    }
}
