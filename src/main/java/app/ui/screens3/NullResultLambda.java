/*
 * A one-argument function that ignores its argument and always returns null, shared through
 * INSTANCE.
 */
package app.ui.screens3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullResultLambda extends Lambda implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda(1);

    @Override
    public final Object invoke(Object obj) {
        return null;
    }

    public NullResultLambda(int arity) {
        super(arity);
    }
}
