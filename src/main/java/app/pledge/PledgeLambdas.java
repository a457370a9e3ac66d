/*
 * Keeps one composable lambda wrapping WorksLambda, which PledgeScreensKt hands to the grey
 * sparrow tier config.
 */
package app.pledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PledgeLambdas {
    public static final PledgeLambdas INSTANCE = new PledgeLambdas();
    public static final ComposableLambda worksContent = ComposableLambdaKt.composableLambdaInstance(1691614094, false, WorksLambda.INSTANCE);
}
