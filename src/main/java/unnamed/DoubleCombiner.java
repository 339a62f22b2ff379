package unnamed;

public interface DoubleCombiner {
    double combine(double a, double b);
}
