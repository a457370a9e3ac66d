/*
 * A Function1 that ignores its argument and returns null. The shared INSTANCE is built with arity
 * 1 to match Function1.
 */
package app.ui.screens3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullLambda3 extends Lambda implements Function1 {
    public static final NullLambda3 INSTANCE = new NullLambda3(1);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return null;
    }

    public NullLambda3(int arity) {
        super(arity);
    }
}
