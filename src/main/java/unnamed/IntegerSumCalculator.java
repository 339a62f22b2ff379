package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class IntegerSumCalculator extends LottieValueCallback<Integer> {

    @Override
    public Integer getValue(LottieFrameInfo<Integer> arguments) {
        return MiscUtils.lerp(arguments.getStartValue(), arguments.getEndValue(), arguments.getInterpolatedKeyframeProgress()) + getDefaultValue(arguments);
    }

    public Integer getDefaultValue(LottieFrameInfo<Integer> arguments) {
        if (value == null) {
            throw new IllegalArgumentException(
                    "You must provide a static value in the constructor , call setValue, or override getValue.");
        } else {
            return value;
        }
    }
}
