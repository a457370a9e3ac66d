/*
 * Constant one-argument function that returns null for any input. INSTANCE is a shared arity-1
 * instance, so callers need not make their own.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullFunction12 extends Lambda implements Function1 {
    public static final NullFunction12 INSTANCE = new NullFunction12(1);

    public NullFunction12(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
