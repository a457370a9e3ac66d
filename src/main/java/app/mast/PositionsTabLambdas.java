/*
 * Holds seven composable lambdas created once when the class loads and then reused. Each one wraps
 * the INSTANCE singleton of another class under a fixed integer key.
 */
package app.mast;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Shared composable lambda instances. */
public final class PositionsTabLambdas {
    /**
     * The static lambda fields below do not read this INSTANCE; they are initialised on their own
     * during class loading.
     */
    public static final PositionsTabLambdas INSTANCE = new PositionsTabLambdas();
    /**
     * Each call passes a fixed key, false for the tracked flag and the singleton that supplies the
     * body. To see which body runs, go by the third argument rather than the field name.
     */
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1297197236, false, IconPreviewLambda.INSTANCE);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1979699307, false, StoryTitleLambda.INSTANCE);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-300069935, false, SaveButtonLambda.INSTANCE);
    public static final ComposableLambda positionRowLambda = ComposableLambdaKt.composableLambdaInstance(-911338993, false, CancelButtonLambda.INSTANCE);
    public static final ComposableLambda tradeRowLambda = ComposableLambdaKt.composableLambdaInstance(2133042474, false, CostHeadingLambda.INSTANCE);
    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(1917197807, false, DefaultAccentProvider.INSTANCE);
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1500273816, false, SkipButtonLambda.INSTANCE);
}
