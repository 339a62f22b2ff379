package unnamed;

import java.util.Arrays;

/** Growing buffers that collect primitive values into an array. */
public final class PrimitiveBuilders {
    private PrimitiveBuilders() {
    }

    public static final class IntBuilder {
        private int[] values = new int[16];
        private int size;

        public void accept(int value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public int[] build() {
            return Arrays.copyOf(values, size);
        }
    }

    public static final class LongBuilder {
        private long[] values = new long[16];
        private int size;

        public void accept(long value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public long[] build() {
            return Arrays.copyOf(values, size);
        }
    }

    public static final class DoubleBuilder {
        private double[] values = new double[16];
        private int size;

        public void accept(double value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public double[] build() {
            return Arrays.copyOf(values, size);
        }
    }
}
