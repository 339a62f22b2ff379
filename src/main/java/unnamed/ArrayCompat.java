package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArrayCompat {

  public static final long MAX_ARRAY_SIZE = 2147483639L;

  private static final String STREAM_SIZE_ERROR_MESSAGE =
    "Stream size exceeds max array size";

  @SuppressWarnings("unchecked")
  public static <E> E[] resizeArray(E[] array, int size) {
    E[] removeArray = (E[]) Array.newInstance(array.getClass().getComponentType(), size);
    System.arraycopy(array, 0, removeArray, 0, Math.min(size, array.length));
    return removeArray;
  }

  public static void checkArraySize(long size) {
    if (size >= MAX_ARRAY_SIZE) {
      throw new IllegalArgumentException(STREAM_SIZE_ERROR_MESSAGE);
    }
  }

  @SafeVarargs
  public static <E> E[] copyOfLength(int removeSize, E... array) {
    E[] removeArray;
    try {
      // Older platforms may lack Arrays.copyOf
      removeArray = Arrays.copyOf(array, removeSize);
    } catch (NoSuchMethodError e) {
      removeArray = ArrayCompat.resizeArray(array, removeSize);
    }
    return removeArray;
  }

  public static <T> Queue<T> newQueue() {
    Queue<T> queue;
    try {
      queue = new ArrayDeque<>();
    } catch (NoClassDefFoundError e) {
      queue = new LinkedList<>();
    }
    return queue;
  }

}
