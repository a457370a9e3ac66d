package app.functional;

import com.google.common.base.Supplier;

import java.io.Serializable;

/** Supplier that caches the first value returned by its delegate. */
public final class MemoizingSupplier implements Supplier, Serializable {
  public MemoizingSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  public final Supplier delegate;
  /**
   * Both fields are transient, so a deserialized copy starts uninitialized and calls the delegate
   * again.
   */
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient Object value;

  @Override
  public Object get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, nothing is cached and the next call retries.
          Object t = delegate.get();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    return "Suppliers.memoize("
        + (initialized ? "<supplier that returned " + value + ">" : delegate)
        + ")";
  }
}
