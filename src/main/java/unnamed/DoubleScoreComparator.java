package unnamed;

import java.util.Comparator;

public class DoubleScoreComparator extends DoubleComparatorBase implements Comparator<AdSlotInfo> {
    @Override
    public int compare(AdSlotInfo o1, AdSlotInfo o2) {
        double i1 = o1.ecpm;
        double i2 = o2.ecpm;
        if (o1 == o2) {
            return 0;
        }
        return compareDoubles(i1, i2);
    }

}
