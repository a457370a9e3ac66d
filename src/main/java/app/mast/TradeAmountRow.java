/*
 * Zoomable content for one pager page of a trade. It reads the timeframe at index $i of
 * $timeframes and draws Shot for the trade at that timeframe. The modifier fills the available
 * space and passes through a_2.b with G0.v_2.b and a rectangle shape. ContentScale.Fit scales the
 * image to lie within the bounds while keeping its aspect ratio.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import global.tar.greatsage.data.MastStore;

import java.util.List;

public final class TradeAmountRow implements kotlin.jvm.functions.Function2 {
    public final int $i;
    public final MastStore.JTrade $t;
    public final List $timeframes;

    public TradeAmountRow(MastStore.JTrade jTrade, List list, int i) {
        this.$t = jTrade;
        this.$timeframes = list;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped when the force bit is clear, bit 2 is set and the composer is
        // skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-392083645, intValue, -1, "global.tar.greatsage.ui.screens.mast.TradeSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MastJournal.kt:249)");
            }
            // Each entry is a Pair whose first value is a Number, read as a long timeframe. An
            // index past the end of the list throws IndexOutOfBoundsException.
            long timeframe = ((Number) ((kotlin.Pair) this.$timeframes.get(this.$i)).getFirst()).longValue();
            MastHomeKt.Shot(this.$t, timeframe, androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), G0.v_2.b, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 3456, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
