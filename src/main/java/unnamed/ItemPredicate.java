package unnamed;

public interface ItemPredicate {
    boolean test(double value);
}
