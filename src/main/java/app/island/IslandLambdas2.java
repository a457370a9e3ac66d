/*
 * Holds seven ComposableLambda singletons for the island, each wrapping a Function2's INSTANCE
 * under a fixed integer key and created once when the class loads. Other code, such as
 * TradeHeaderLambda with tillTime, passes these shared instances instead of building new lambdas
 * on each composition.
 */
package app.island;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class IslandLambdas2 {
    public static final IslandLambdas2 INSTANCE = new IslandLambdas2();

    public static final ComposableLambda tradeOne = ComposableLambdaKt.composableLambdaInstance(-456105732, false, TradeLambdaOne.INSTANCE);

    public static final ComposableLambda chartLock = ComposableLambdaKt.composableLambdaInstance(-220427557, false, ChartLockLambda.INSTANCE);

    public static final ComposableLambda tradeSectionPreview = ComposableLambdaKt.composableLambdaInstance(15250618, false, TradeSectionPreviewLambda.INSTANCE);

    public static final ComposableLambda tillTime = ComposableLambdaKt.composableLambdaInstance(1863770092, false, TillTimeLambda.INSTANCE);

    /**
     * The false argument makes each lambda untracked; where the wrapped body is shown, its key
     * matches the trace key that body reports.
     */
    public static final ComposableLambda tradeHeader = ComposableLambdaKt.composableLambdaInstance(250928793, false, TradeHeaderLambda.INSTANCE);

    public static final ComposableLambda tradeBanner = ComposableLambdaKt.composableLambdaInstance(1190764350, false, TradeBannerLambda.INSTANCE);

    public static final ComposableLambda tradeFooter = ComposableLambdaKt.composableLambdaInstance(858121212, false, TradeFooterLambda.INSTANCE);
}
