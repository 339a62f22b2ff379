package unnamed;

public interface Function3<T, R> {
    public static class Functions {
        private Functions() {
        }

        public static <T, R> Function3<T, R> orNull(final ThrowingFunction<? super T, ? extends R, Throwable> f) {
            return orDefault(f, null);
        }

        public static <T, R, V> Function3<T, V> andThen(final Function3<? super T, ? extends R> g, final Function3<? super R, ? extends V> f) {
            return new Function3<T, V>() {
                @Override
                public V apply(T in) {
                    return f.apply(g.apply(in));
                }
            };
        }

        public static <V, T, R> Function3<V, R> compose(final Function3<? super T, ? extends R> f, final Function3<? super V, ? extends T> g) {
            return Functions.andThen(g, f);
        }

        public static <T, R> Function3<T, R> orDefault(final ThrowingFunction<? super T, ? extends R, Throwable> f, final R def) {
            return new Function3<T, R>() {
                @Override
                public R apply(T in) {
                    try {
                        return (R) f.apply(in);
                    } catch(Throwable ex) {
                        return def;
                    }
                }
            };
        }
    }

    R apply(T in);
}
