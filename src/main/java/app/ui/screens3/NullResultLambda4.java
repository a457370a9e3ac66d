/*
 * A shared one-argument function that ignores its argument and returns null; INSTANCE is built
 * with arity 1 to match Function1.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultLambda4 extends Lambda implements Function1 {
    public static final NullResultLambda4 INSTANCE = new NullResultLambda4(1);

    @Override
    public final Object invoke(Object obj) {
        return null;
    }

    public NullResultLambda4(int arity) {
        super(arity);
    }
}
