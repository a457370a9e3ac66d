/*
 * Composes MastLive's Mark with 24 and a fixed mask of 54. The call is skipped when the caller's
 * mask reports unchanged input and the composer is skipping. The class has no fields, so it is
 * shared through INSTANCE.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* compiled from: IslandTrade.kt */
public final class TradeSectionPreviewLambda implements Function2 {
    public static final TradeSectionPreviewLambda INSTANCE = new TradeSectionPreviewLambda();

    public TradeSectionPreviewLambda() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(15250618, intValue, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-3.<anonymous> (IslandTrade.kt:94)");
            }
            // Both arguments are constants, and nothing from this object is passed in.
            MastLive.INSTANCE.Mark(24, composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
