package unnamed;

import java.util.function.DoubleConsumer;

public interface IntDoubleConsumer {

    void accept(int value, double value2);

    class Consumers {

        private Consumers() {
        }

        public static IntDoubleConsumer fromConsumers(final IntSink consumer, final DoubleConsumer consumer2) {
            return new IntDoubleConsumer() {
                @Override
                public void accept(int i, double d2) {
                    if (consumer != null) {
                        consumer.accept(i);
                    }
                    if (consumer2 != null) {
                        consumer2.accept(d2);
                    }
                }
            };
        }

        public static IntDoubleConsumer andThen(final IntDoubleConsumer intDoubleConsumer, final IntDoubleConsumer intDoubleConsumer2) {
            return new IntDoubleConsumer() {
                @Override
                public void accept(int i, double d2) {
                    intDoubleConsumer.accept(i, d2);
                    intDoubleConsumer2.accept(i, d2);
                }
            };
        }
    }
}
