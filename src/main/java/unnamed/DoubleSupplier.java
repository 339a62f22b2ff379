package unnamed;

public interface DoubleSupplier {
    double get();
}
