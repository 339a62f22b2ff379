package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.BinaryOperator;

public final class SortedMultisetMerger implements BinaryOperator {
   public static final SortedMultisetMerger INSTANCE = new SortedMultisetMerger();

   @Override
   public final Object apply(Object first, Object second) {
      MultisetAccumulator left = (MultisetAccumulator)first;
      MultisetAccumulator multiset = (MultisetAccumulator)second;
      ImmutableSortedMultiset.o00Oo00o(left, multiset);
      return left;
   }
}
