/*
 * A one-argument function that ignores its input and returns null, shared through the single
 * INSTANCE built with arity 1.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultLambda3 extends Lambda implements Function1 {
    public static final NullResultLambda3 INSTANCE = new NullResultLambda3(1);

    @Override
    public final Object invoke(Object value) {
        return null;
    }

    public NullResultLambda3(int arity) {
        super(arity);
    }
}
