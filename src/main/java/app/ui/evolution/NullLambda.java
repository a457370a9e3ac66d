/*
 * A one-argument Kotlin function whose invoke ignores its argument and returns null; INSTANCE is
 * the shared copy, built with arity 1.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullLambda extends Lambda implements Function1 {
    public static final NullLambda INSTANCE = new NullLambda(1);

    @Override
    public final Object invoke(Object obj) { return null; }

    public NullLambda(int arity) {
        super(arity);
    }
}
