package unnamed;

/**
 * 长度为1的消费方法
 *
 */
public interface ValueConsumer<T> {

    /**
     * 接收并执行
     */
    void accept(T t);

    class Consumers {

        private Consumers() {
        }

        /**
         * 包装可抛出异常的consumer，出现异常时交给备用consumer
         *
         * @param error    可抛出异常的consumer
         * @param fallback 备用consumer，可为null
         */
        public static <T> ValueConsumer<T> withErrorHandler(final g1<? super T, Throwable> error, final ValueConsumer<? super T> fallback) {
            return new ValueConsumer<T>() {
                @Override
                public void accept(T t) {
                    O000O.oo00O0O(error);
                    try {
                        error.accept(t);
                    } catch (Throwable throwable) {
                        if (null != fallback) {
                            fallback.accept(t);
                        }
                    }
                }
            };
        }


        /**
         * 生成两个consumer的consumer
         */
        public static <T> ValueConsumer<T> andThen(final ValueConsumer<? super T> first, final ValueConsumer<? super T> second) {
            return new ValueConsumer<T>() {
                @Override
                public void accept(T t) {
                    first.accept(t);
                    second.accept(t);
                }
            };
        }

        /**
         * 包装可抛出异常的consumer，异常被忽略
         *
         * @param error 可抛出异常的consumer
         */
        public static <T> ValueConsumer<T> onError(final g1<? super T, Throwable> error) {
            return withErrorHandler(error, null);
        }
    }
}
