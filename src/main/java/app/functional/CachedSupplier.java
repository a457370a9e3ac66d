/*
 * Memoizes a delegate supplier with double-checked locking on the volatile delegate field, which
 * is replaced by the UNSET sentinel after the first call.
 */
package app.functional;

import com.google.common.base.Supplier;

import defaults.SentinelSupplier;

/** Caches the delegate's value and then replaces the delegate with a sentinel. */
public final class CachedSupplier implements Supplier {

	@Override
	public final Object get() {
		if (this.delegate != UNSET) {
			synchronized (this) {
				// The check is repeated under the lock, so concurrent first callers run the
				// delegate only once.
				if (this.delegate != UNSET) {
					Object result = this.delegate.get();
					// value is written before the volatile write of UNSET, so a thread that sees
					// UNSET also sees value.
					this.value = result;
					this.delegate = UNSET;
					return result;
				}
			}
		}
		return this.value;
	}

	@Override
	public final String toString() {
		Object delegate = this.delegate;
		// After the first call the delegate is gone, so the string shows the cached value instead.
		if (delegate == UNSET) {
			delegate = "<supplier that returned " + this.value + ">";
		}
		return "Suppliers.memoize(" + delegate + ")";
	}

	public static final SentinelSupplier UNSET = new SentinelSupplier(4);
	public volatile Supplier delegate;
	public Object value;
}
