package unnamed;

/** Boxes an int. */
public final class NumberBoxer {

    private NumberBoxer() {
    }

    public static Integer box(int value) {
        return Integer.valueOf(value);
    }
}
