/*
 * Function of one argument that ignores its input and always returns null; the shared INSTANCE is
 * built with arity 1.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda5 extends Lambda implements Function1 {
    public static final NullLambda5 INSTANCE = new NullLambda5(1);

    public NullLambda5(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
