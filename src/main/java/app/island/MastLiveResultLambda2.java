/*
 * Composes a result row for a closed trade from three remembered composable lambdas built from the
 * captured trade, text, amount and two flags. The row is skipped when the caller's mask reports
 * unchanged input and the composer is skipping.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: IslandTrade.kt */
public final class MastLiveResultLambda2 implements Function2 {
    /**
     * Shared by the first two slot lambdas. Amount feeds the second and third slots, text only the
     * first, and the two flags only the third.
     */
    public final ClosedTrade state;
    public final boolean expanded;
    public final boolean visible;
    public final String text;
    public final long amount;

    public MastLiveResultLambda2(ClosedTrade state, String text, long amount, boolean expanded, boolean visible) {
        this.state = state;
        this.text = text;
        this.amount = amount;
        this.expanded = expanded;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1455684005, intValue, -1, "global.tar.greatsage.ui.island.MastLive.result.<anonymous> (IslandTrade.kt:135)");
            }
            // Each slot is created with rememberComposableLambda under its own fixed key. Each
            // slot's lambda is therefore remembered separately across recompositions and updated
            // with the block built from the current fields.
            FlowBodyKt.resultRow((Function2) ComposableLambdaKt.rememberComposableLambda(1383323215, true, new ScreenLambda(0, this.state, this.text), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(990324270, true, new MastLiveResultLambda(this.state, this.amount, 1), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(597325325, true, new TradeResultRowLambda(this.amount, this.expanded, this.visible), composer, 54),
                    composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
