package unnamed;

import java.util.NoSuchElementException;

public final class Iterators {
  private Iterators() {}

  public abstract static class DoubleIterator extends PrimitiveIterators.DoubleIterator {
    public boolean computed;
    public double nextValue;
    public boolean hasNextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextValue;
    }

    @Override
    public double nextDouble() {
      if (!computed) {
        hasNext();
      }
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }
      double oldNextValue = nextValue;
      computeNext();
      return oldNextValue;
    }
  }

  public abstract static class LongIterator extends PrimitiveIterators.LongIterator {
    public boolean computed;
    public long nextValue;
    public boolean hasNextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextValue;
    }

    @Override
    public long nextLong() {
      if (!computed) {
        hasNext();
      }
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }
      long oldNextValue = nextValue;
      computeNext();
      return oldNextValue;
    }
  }

  public abstract static class IntIterator extends PrimitiveIterators.IntIterator {
    public boolean computed;
    public int nextValue;
    public boolean hasNextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
      if (!computed) {
        computeNext();
        computed = true;
      }
      return hasNextValue;
    }

    @Override
    public int nextInt() {
      if (!computed) {
        hasNext();
      }
      if (!hasNextValue) {
        throw new NoSuchElementException();
      }
      int oldNextValue = nextValue;
      computeNext();
      return oldNextValue;
    }
  }
}
