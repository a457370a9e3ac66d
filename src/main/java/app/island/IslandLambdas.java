/*
 * Holds two ComposableLambda singletons created once at class load, wrapping IslandCenterLambda
 * and IslandCenterPreviewLambda. The second key matches the trace key used inside
 * IslandCenterPreviewLambda.
 */
package app.island;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class IslandLambdas {
    public static final IslandLambdas INSTANCE = new IslandLambdas();
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(570996084, false, IslandCenterLambda.INSTANCE);
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-1292025852, false, IslandCenterPreviewLambda.INSTANCE);
}
