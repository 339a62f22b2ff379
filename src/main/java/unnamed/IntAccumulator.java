package unnamed;

public interface IntAccumulator {
    int accumulate(int accumulated, int value);
}
