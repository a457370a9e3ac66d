/*
 * Shared single-argument function, exposed through INSTANCE, that ignores its input and always
 * returns null.
 */
package app.ui.screens3;

public final class NullFunction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NullFunction1 INSTANCE = new NullFunction1(1);

    @Override
    public final Object invoke(Object obj) {
        return null;
    }

    public NullFunction1(int i) {
        super(i);
    }
}
