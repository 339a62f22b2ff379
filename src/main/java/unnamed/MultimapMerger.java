package unnamed;

import com.google.common.collect.Multimaps;

import java.util.function.BinaryOperator;

public final class MultimapMerger implements BinaryOperator {

    public static final MultimapMerger INSTANCE = new MultimapMerger();

    @Override
    public final Object apply(Object obj, Object obj2) {
        MultiValueMap first = (MultiValueMap) obj;
        Multimaps.o0OO00oO(first, (MultiValueMap) obj2);
        return first;
    }
}
