package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public final class DefaultValues {

  private static final Float ZERO_FLOAT = 0.0f;
  private static final Double ZERO_DOUBLE = 0.0d;

  private DefaultValues() {

  }

  @SuppressWarnings("unchecked")
  public static <T> T defaultValueOf(Class<T> type) {
    Checks.checkNotNull(type);
    if (type == boolean.class) {
      return (T) Boolean.FALSE;
    } else if (type == char.class) {
      return (T) Character.valueOf((char) 0);
    } else if (type == byte.class) {
      return (T) Byte.valueOf((byte) 0);
    } else if (type == short.class) {
      return (T) Short.valueOf((short) 0);
    } else if (type == int.class) {
      return (T) Integer.valueOf(0);
    } else if (type == long.class) {
      return (T) Long.valueOf(0);
    } else if (type == float.class) {
      return (T) ZERO_FLOAT;
    } else if (type == double.class) {
      return (T) ZERO_DOUBLE;
    } else {
      return null;
    }
  }

}
