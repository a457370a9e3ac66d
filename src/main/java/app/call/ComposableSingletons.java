/*
 * Holds the four call island composable lambdas as static singletons, created once when the class
 * initialises and shared by every caller. Each one wraps a stateless body under the same key that
 * body uses for tracing.
 */
package app.call;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static final ComposableLambda callIslandLambda1 = ComposableLambdaKt.composableLambdaInstance(472814418, false, CallIslandActiveCall.INSTANCE);

    public static final ComposableLambda callIslandLambda2 = ComposableLambdaKt.composableLambdaInstance(-168271725, false, CallIslandIconContent.INSTANCE);

    /**
     * CallIslandLambda4 reads this one as the island's second content argument.
     */
    public static final ComposableLambda callIslandLambda3 = ComposableLambdaKt.composableLambdaInstance(-833067422, false, CallIslandLambda3.INSTANCE);

    public static final ComposableLambda callIslandLambda4 = ComposableLambdaKt.composableLambdaInstance(-1450444011, false, CallIslandLambda4.INSTANCE);

    private ComposableSingletons() {
    }

}
