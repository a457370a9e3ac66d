/*
 * A shared one-argument function that ignores its input and always returns null; reuse INSTANCE.
 */
package app.ui.screens3;

public final class NullLambda6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullLambda6 INSTANCE = new NullLambda6(1);

    @Override
    public final Object invoke(Object o) {
        return null;
    }

    public NullLambda6(int arity) {
        super(arity);
    }
}
