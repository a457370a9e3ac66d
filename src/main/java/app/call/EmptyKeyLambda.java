/*
 * Single-argument function that returns null for every input, shared through INSTANCE;
 * LazyListContent wraps it for the contentType slot of its LazyColumn items.
 */
package app.call;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyKeyLambda extends Lambda implements Function1 {

    public static final EmptyKeyLambda INSTANCE = new EmptyKeyLambda(1);

    @Override
    public final Object invoke(Object it) {
        return null;
    }

    public EmptyKeyLambda(int arity) {
        super(arity);
    }

}
