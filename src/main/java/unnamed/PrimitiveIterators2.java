package unnamed;

public final class PrimitiveIterators2 {
    private PrimitiveIterators2() {
    }

    public static class SteppedDoubleIterator extends PrimitiveIterators.DoubleIterator {
        private final PrimitiveIterators.DoubleIterator source;
        private final int step;
        private int position;

        public SteppedDoubleIterator(PrimitiveIterators.DoubleIterator source) {
            this(0, 1, source);
        }

        public SteppedDoubleIterator(int position, int step, PrimitiveIterators.DoubleIterator source) {
            this.source = source;
            this.step = step;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public double nextDouble() {
            double v = source.next();
            position += step;
            return v;
        }
    }


    public static class SteppedLongIterator extends PrimitiveIterators.LongIterator {
        private final PrimitiveIterators.LongIterator source;
        private final int step;
        private int position;

        public SteppedLongIterator(PrimitiveIterators.LongIterator source) {
            this(0, 1, source);
        }

        public SteppedLongIterator(int position, int step, PrimitiveIterators.LongIterator source) {
            this.source = source;
            this.step = step;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public long nextLong() {
            long v = source.next();
            position += step;
            return v;
        }
    }

    public static class SteppedIntIterator extends PrimitiveIterators.IntIterator {
        private final PrimitiveIterators.IntIterator source;
        private final int step;
        private int position;

        public SteppedIntIterator(PrimitiveIterators.IntIterator source) {
            this(0, 1, source);
        }

        public SteppedIntIterator(int position, int step, PrimitiveIterators.IntIterator source) {
            this.source = source;
            this.step = step;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public int nextInt() {
            int v = source.next();
            position += step;
            return v;
        }
    }
}
