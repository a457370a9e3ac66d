/*
 * A shared one-argument function that ignores its input and always returns null;
 * LazyContentBuilder uses it for the rows' content type.
 */
package app.worry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullKeyLambda extends Lambda implements Function1 {
    public static final NullKeyLambda INSTANCE;

    static {
        NullKeyLambda nullKeyLambda = new NullKeyLambda(1);
        INSTANCE = nullKeyLambda;
    }

    public NullKeyLambda(int $this) {
        super($this);
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
