package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrimitiveArrays {
    private PrimitiveArrays() {}

    public static int[] toIntArray(PrimitiveIterators.IntIterator iterator) {
        PrimitiveBuilders.IntBuilder builder = new PrimitiveBuilders.IntBuilder();
        while (iterator.hasNext()) {
            builder.accept(iterator.nextInt());
        }
        return builder.build();
    }

    public static <T, R> R[] toArray(Iterator<? extends T> iterator, ArrayFactory<R[]> function) {
        List<T> list = PrimitiveArrays.toList(iterator);
        int i = list.size();
        ArrayCompat.checkArraySize(i);
        Object[] tArray = list.toArray(ArrayCompat.copyOfLength(i, new Object[0]));
        Object[] rArray = function.apply(i);
        System.arraycopy(tArray, 0, rArray, 0, i);
        return (R[])rArray;
    }

    public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {
        PrimitiveBuilders.LongBuilder builder = new PrimitiveBuilders.LongBuilder();
        while (iterator.hasNext()) {
            builder.accept(iterator.nextLong());
        }
        return builder.build();
    }

    public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator iterator) {
        PrimitiveBuilders.DoubleBuilder builder = new PrimitiveBuilders.DoubleBuilder();
        while (iterator.hasNext()) {
            builder.accept(iterator.nextDouble());
        }
        return builder.build();
    }
    public static <T> List<T> toList(Iterator<? extends T> iterator) {
        List<T> arrayList = new ArrayList<>();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
