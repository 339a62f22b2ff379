package unnamed;

import com.google.common.collect.Multiset;

import java.util.function.BinaryOperator;

public final class SortedMultisetMerger implements BinaryOperator {
   public static final SortedMultisetMerger INSTANCE = new SortedMultisetMerger();

   @Override
   public final Object apply(Object first, Object second) {
      Multiset left = (Multiset)first;
      Multiset multiset = (Multiset)second;
      left.addAll(multiset);
      return left;
   }
}
