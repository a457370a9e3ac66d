/*
 * A shared one-argument function that always returns null, whatever it receives; the arity given
 * to Lambda is 1.
 */
package app.worry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {
    public static final NullLambda INSTANCE;

    static {
        NullLambda nullLambda = new NullLambda(1);
        INSTANCE = nullLambda;
    }

    public NullLambda(int $this) {
        super($this);
    }

    @Override
    public final Object invoke(Object p0) {
        return null;
    }
}
