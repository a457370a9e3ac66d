/*
 * One shared one-argument function that ignores its argument and returns null on every call;
 * INSTANCE is built with arity 1 to match Function1.
 */
package app.ui.screens3;

public final class NullResultLambda2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullResultLambda2 INSTANCE = new NullResultLambda2(1);

    @Override
    public final Object invoke(Object ignore) {
        return null;
    }

    public NullResultLambda2(int arity) {
        super(arity);
    }
}
