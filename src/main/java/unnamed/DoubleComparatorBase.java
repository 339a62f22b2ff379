package unnamed;

/**
 * Base of the comparators that order by a double score: highest first, as the ad loaders rank
 * by eCPM (AdPositionLoader.EcpmComparator).
 */
public abstract class DoubleComparatorBase {

    protected int compareDoubles(double first, double second) {
        return Double.compare(second, first);
    }
}
