package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public final class HashMathUtil {
  private static final long HASH_C1 = 0xcc9e2d51;
  private static final long HASH_C2 = 0x1b873593;
  private static final int MAX_TABLE_SIZE = Integer.MAX_VALUE / 2 + 1;

  private HashMathUtil() {}

  public static int smear(int hashCode) {
    return (int) (HASH_C2 * Integer.rotateLeft((int) (hashCode * HASH_C1), 15));
  }

  public static int tableSize(int expectedSize, double loadFactor) {
    expectedSize = Math.max(expectedSize, 2);
    int tableSize = Integer.highestOneBit(expectedSize);
    if (expectedSize > (int) (loadFactor * tableSize)) {
      tableSize <<= 1;
      return (tableSize > 0) ? tableSize : MAX_TABLE_SIZE;
    }
    return tableSize;
  }

  public static int hash(Object element) {
    return smear((element == null) ? 0 : element.hashCode());
  }

  public static boolean needsResize(int size, int tableSize, double loadFactor) {
    return size > loadFactor * tableSize && tableSize < MAX_TABLE_SIZE;
  }
}
