package unnamed;

public class IntegerSumCalculator extends ValueCallback<Integer> {

    @Override
    public Integer calculate(Arguments<Integer> arguments) {
        return MathUtils.sum(arguments.first(), arguments.second(), arguments.third()) + getDefaultValue(arguments);
    }

    public Integer getDefaultValue(Arguments<Integer> arguments) {
        if (value == null) {
            throw new IllegalArgumentException(
                    "You must provide a static value in the constructor , call setValue, or override getValue.");
        } else {
            return value;
        }
    }
}
