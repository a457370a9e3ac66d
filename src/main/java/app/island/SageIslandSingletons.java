/*
 * Holds one shared, untracked composable lambda, built once from DismissButtonContent.INSTANCE
 * under key 572156201.
 */
package app.island;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SageIslandSingletons {
    public static final SageIslandSingletons INSTANCE = new SageIslandSingletons();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(572156201, false, DismissButtonContent.INSTANCE);
}
