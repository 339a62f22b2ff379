package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;

/**
 * Helper functions for building {@code toString()} output and picking the first non-null value.
 *
 */
@GwtCompatible
public final class ToStringHelpers {

    private ToStringHelpers() {
    }

    public static ToStringHelper forObject(Object object) {
        return new ToStringHelper(object.getClass().getSimpleName());
    }

    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        if (second != null) {
            return second;
        }
        throw new NullPointerException("Both parameters are null");
    }

    /**
     * Returns a {@code ToStringHelper} named after the simple name of the given class.
     *
     * @param clazz the type of the Java class to create the {@code ToStringHelper} for
     * @return a {@code ToStringHelper} for the given {@code clazz}
     * @throws NullPointerException if {@code clazz} is null
     */
    public static ToStringHelper forClass(Class<?> clazz) {
        return new ToStringHelper(clazz.getSimpleName());
    }

    /**
     * Returns a {@code ToStringHelper} for the given class name.
     *
     * @param className the type of the Java class to create the {@code ToStringHelper} for
     * @return a {@code ToStringHelper} for the given {@code className}
     */
    public static ToStringHelper forString(String className) {
        return new ToStringHelper(className);
    }

    public static final class ToStringHelper {
        private final ValueHolder head = new ValueHolder();
        private ValueHolder tail = head;
        private boolean omitNullValues = false;
        private final String className;

        private ToStringHelper(String className) {
            this.className = Checks.checkNotNull(className);
        }

        private ValueHolder appendHolder() {
            ValueHolder valueHolder = new ValueHolder();
            tail.next = valueHolder;
            tail = valueHolder;
            return valueHolder;
        }

        private ToStringHelper appendValue(Object value) {
            ValueHolder valueHolder = appendHolder();
            valueHolder.value = value;
            return this;
        }

        private ToStringHelper addNamed(String name, Object value) {
            ValueHolder valueHolder = appendHolder();
            valueHolder.value = value;
            valueHolder.name = Checks.checkNotNull(name);
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, float value) {
            return addNamed(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addChar(char value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addBoolean(boolean value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, char value) {
            return addNamed(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addDouble(double value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addInt(int value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addFloat(float value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper addLong(long value) {
            return appendValue(String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, Object value) {
            return addNamed(name, value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, boolean value) {
            return addNamed(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, long value) {
            return addNamed(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper omitNullValues() {
            omitNullValues = true;
            return this;
        }

        @CanIgnoreReturnValue
        public ToStringHelper addValue(Object value) {
            return appendValue(value);
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, double value) {
            return addNamed(name, String.valueOf(value));
        }

        @CanIgnoreReturnValue
        public ToStringHelper add(String name, int value) {
            return addNamed(name, String.valueOf(value));
        }

        @Override
        public String toString() {
            boolean omitNullValuesSnapshot = omitNullValues;
            String nextSeparator = "";
            StringBuilder builder = new StringBuilder(32).append(className).append('{');
            for (ValueHolder valueHolder = head.next;
                 valueHolder != null;
                 valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (!omitNullValuesSnapshot || value != null) {
                    builder.append(nextSeparator);
                    nextSeparator = ", ";

                    if (valueHolder.name != null) {
                        builder.append(valueHolder.name).append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        Object[] objectArray = {value};
                        String arrayString = Arrays.deepToString(objectArray);
                        builder.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        builder.append(value);
                    }
                }
            }
            return builder.append('}').toString();
        }

        public static final class ValueHolder {
            public String name;
            public Object value;
            public ValueHolder next;

            private ValueHolder() {
            }
        }
    }
}
