/*
 * Single-argument callback that ignores its input and returns null; the shared INSTANCE avoids
 * allocating one per use.
 */
package app.ui.screens3;

public final class NoOpCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback(1);

    @Override
    public final Object invoke(Object obj) {
        return null;
    }

    public NoOpCallback(int i) {
        super(i);
    }
}
