package unnamed;

/** Joins texts with a separator (the search history is kept as one such text). */
public final class ArrayJoiner {

    private ArrayJoiner() {
    }

    public static String join(String[] items, String separator) {
        return String.join(separator, items);
    }
}
