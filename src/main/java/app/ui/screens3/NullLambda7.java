/*
 * Provides one shared one-argument function that ignores its argument and returns null.
 */
package app.ui.screens3;

public final class NullLambda7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullLambda7 INSTANCE;

    public NullLambda7(int arity) {
        super(arity);
    }

    static {
        NullLambda7 nullLambda7 = new NullLambda7(1);
        INSTANCE = nullLambda7;
    }

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
