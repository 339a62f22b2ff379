package unnamed;

/**
 * Трёх-аргументний функціональний тип.
 */
public interface TriConsumer<T, L, Q> {
    void invoke(T first, L second, Q third);
}
