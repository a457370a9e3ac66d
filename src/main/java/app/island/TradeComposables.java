/*
 * Holds four composable lambda singletons, created once when the class loads. Each wraps one
 * stateless IslandSurfaceLambda instance with a fixed group key and tracked set to false, so
 * callers share these instances instead of allocating new ones.
 */
package app.island;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TradeComposables {
    public static final TradeComposables INSTANCE = new TradeComposables();

    public static final ComposableLambda tradeHeaderLambda = ComposableLambdaKt.composableLambdaInstance(
            -1837636186, false, IslandSurfaceLambda1.INSTANCE);

    public static final ComposableLambda tradeRowLambda = ComposableLambdaKt.composableLambdaInstance(
            -2101417635, false, IslandSurfaceLambda2.INSTANCE);

    public static final ComposableLambda tradeSectionLambda = ComposableLambdaKt.composableLambdaInstance(
            329332830, false, IslandSurfaceLambda3.INSTANCE);

    public static final ComposableLambda tradeFooterLambda = ComposableLambdaKt.composableLambdaInstance(
            -1534884001, false, IslandSurfaceLambda4.INSTANCE);
}
