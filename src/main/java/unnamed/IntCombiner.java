package unnamed;

public interface IntCombiner {
  int combine(int currentVal, int listVal);
}
