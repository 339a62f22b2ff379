package unnamed;

import java.util.Comparator;
import java.util.function.BiFunction;

public interface BinaryOperator2<T> extends BiFunction<T, T, T> {
    public class BinaryOperators {
        private BinaryOperators() {
        }

        public static <T> BinaryOperator2<T> minBy(final Comparator<? super T> comparator) {
            ObjectUtils.requireNonNull(comparator);

            return new BinaryOperator2<T>() {
                @Override
                public T apply(T t1, T t2) {
                    return comparator.compare(t1, t2) <= 0 ? t1 : t2;
                }
            };
        }

        public static <T> BinaryOperator2<T> maxBy(final Comparator<? super T> comparator) {
            ObjectUtils.requireNonNull(comparator);

            return new BinaryOperator2<T>() {
                @Override
                public T apply(T t1, T t2) {
                    return comparator.compare(t1, t2) >= 0 ? t1 : t2;
                }
            };
        }
    }
}
