/*
 * A single shared one-argument function that ignores its argument and returns null. The arity of 1
 * passed to Lambda matches invoke.
 */
package app.ui.screens3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyLambda extends Lambda implements Function1 {
    public static final EmptyLambda INSTANCE = new EmptyLambda(1);

    public final Object invoke(Object value) {
        return null;
    }

    public EmptyLambda(int arity) {
        super(arity);
    }

}
