package unnamed;

public interface DoubleMapper {
    double apply(int value);
}
