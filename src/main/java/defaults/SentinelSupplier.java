package defaults;

import com.google.common.base.Supplier;

/**
 * The marker a memoizing supplier puts in place of its delegate once the value is cached: callers compare
 * against it by identity and never ask it for a value, so it supplies none.
 */
public final class SentinelSupplier implements Supplier {
    public final int kind;

    public SentinelSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public String toString() {
        return "<supplier that returned its value>";
    }
}
