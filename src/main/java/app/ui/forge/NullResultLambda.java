/*
 * Single shared arity-one function, INSTANCE, that ignores its argument and always returns null.
 */
package app.ui.forge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultLambda extends Lambda implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda(1);

    @Override
    public final Object invoke(Object p1) {
        return null;
    }

    public NullResultLambda(int arity) {
        super(arity);
    }
}
