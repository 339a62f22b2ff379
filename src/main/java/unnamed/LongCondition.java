package unnamed;

public interface LongCondition {
    boolean test(long value);
}
