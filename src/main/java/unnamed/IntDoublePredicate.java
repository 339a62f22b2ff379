package unnamed;

public interface IntDoublePredicate {

    boolean test(int index, double value);

    class DoublePredicates {
        private DoublePredicates() {
        }

        public static IntDoublePredicate ofDoublePredicate(final ItemPredicate predicate) {
            ObjectUtils.requireNonNull(predicate);
            return new IntDoublePredicate() {
                @Override
                public boolean test(int index, double value) {
                    return predicate.test(value);
                }
            };
        }

    }

}
