/*
 * INSTANCE is the shared instance, created with arity 1 to match the Function1 interface it
 * implements.
 */
package app.ui.forge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that ignores its parameter and returns null.
 */
public final class NullLambda2 extends Lambda implements Function1 {

    public static final NullLambda2 INSTANCE = new NullLambda2(1);

    @Override
    public final Object invoke(Object arg1) {
        return null;
    }

    public NullLambda2(int arity) {
        super(arity);
    }
}
