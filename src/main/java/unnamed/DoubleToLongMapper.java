package unnamed;

public interface DoubleToLongMapper {
    long applyAsLong(double value);
}
