/*
 * Shared BinaryOperator that merges two Multimaps by adding every entry of the second into the
 * first, then returns the first, now modified.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.function.BinaryOperator;

public final class MultimapMerger implements BinaryOperator {

    public static final MultimapMerger INSTANCE = new MultimapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        // An argument that is not a Multimap throws ClassCastException.
        Multimap first = (Multimap) obj;
        first.putAll((Multimap) obj2);
        return first;
    }
}
