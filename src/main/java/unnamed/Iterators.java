package unnamed;

import java.util.NoSuchElementException;

public final class Iterators {
  private Iterators() {}

  public abstract static class DoubleIterator extends m2.o0Ooo000 {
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
    public double ooOo00oo() {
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

  public abstract static class LongIterator extends m2.OO0O0 {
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
    public long ooOo00oo() {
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

  public abstract static class IntIterator extends m2.ooOo00oo {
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
    public int ooOo00oo() {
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
