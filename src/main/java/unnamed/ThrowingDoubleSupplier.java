package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
  double get() throws E;
}
