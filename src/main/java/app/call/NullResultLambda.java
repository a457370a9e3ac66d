/*
 * Single-argument function that ignores its input and returns null on every call; it is shared
 * through INSTANCE and passes arity 1 to Lambda.
 */
package app.call;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullResultLambda extends Lambda implements Function1 {
    public static final NullResultLambda INSTANCE = new NullResultLambda(1);

    @Override
    public final Object invoke(Object obj) {
        return null;

    }

    public NullResultLambda(int i) {
        super(i);
    }

}
