package unnamed;

public interface IndexedDoubleMapper {
    double apply(int index, double value);
}
