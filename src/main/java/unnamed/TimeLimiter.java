package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 让方法在执行超过一定时间后超时的接口。
 */
@Beta
@GwtIncompatible
public interface TimeLimiter {

  /**
   * 是 {@link
   * #runWithTimeout(Runnable, long, TimeUnit) runWithTimeout}
   * 的一个版本，过程是不可中断的。
   */
  void runUninterruptiblyWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
      throws TimeoutException;

  /**
   * 是 {@link
   * #callWithTimeout(Callable, long, TimeUnit) callWithTimeout}
   * 的 Runnable 版本。
   */
  public void runWithTimeout(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
      throws TimeoutException, InterruptedException;
  @CanIgnoreReturnValue
  // Sometimes you don't care about the value.
  <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
      throws TimeoutException, InterruptedException, ExecutionException;
  /**
   * 返回给定接口的一个代理实现。
   */
  <T> T newProxy(T target, Class<T> interfaceType, long timeoutDuration,
      TimeUnit timeoutUnit);
  @CanIgnoreReturnValue
  // Sometimes you don't care about the value.
  <T> T callUninterruptiblyWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
      throws TimeoutException, ExecutionException;
}
