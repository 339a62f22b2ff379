package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Base class whose {@link #toString()} forwards to its delegate.
 */
@GwtCompatible
public abstract class DelegatingBase {

  @Override public String toString() {
    return delegate().toString();
  }

  public abstract Object delegate();
}
