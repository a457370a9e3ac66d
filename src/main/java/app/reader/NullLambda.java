/*
 * One-argument function that returns null for every input, null included; INSTANCE is a shared
 * instance, so callers need not allocate one.
 */
package app.reader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullLambda extends Lambda implements Function1 {
    public static final NullLambda INSTANCE = new NullLambda(1);

    public NullLambda(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return null;
    }
}
