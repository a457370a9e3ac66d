/*
 * Shared Function1 that ignores its argument and always returns null. INSTANCE lets callers reuse
 * one object.
 */
package app.ui.screens3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NullLambda2 extends Lambda implements Function1 {
    public static final NullLambda2 INSTANCE = new NullLambda2(1);

    public NullLambda2(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return null;
    }
}
