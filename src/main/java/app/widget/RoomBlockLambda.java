/*
 * Draws the row for a block entry, given as a pair of an end time and a reason, through one of two
 * lambda bodies chosen by mode. The outer body (any mode other than 0) lays out an icon, a gap and
 * a weighted column. It hands that column a fresh instance in mode 0, which writes the "Block
 * until" time and, when there is one, the reason. Both bodies must be invoked with the scope, the
 * composer and the changed flags in that order, and both return Unit.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.RowScope;

import app.tls.ComposeHelpers;
import app.tls.UiHelpersKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import layout.ColumnLayout;

public final class RoomBlockLambda implements Function3 {
    public final int mode;
    public final Pair block;

    public RoomBlockLambda(Pair block, int mode) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 is the inner column text and every other value is the outer row;
        // RoomsColumnLambda builds the row with mode 1.
        switch (this.mode) {
            case 0: {
                ColumnScope Column = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Column, "$this$Column");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1287227914, intValue, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:100)");
                }
                Pair block = this.block;
                // The pair's first value is read as a Number and formatted as a time.
                // bodyStyle$default gets mask 2, so the null brush falls back to its default while
                // the weight of 500 is kept.
                ComposeHelpers.Text("Block until ".concat(Widgets.formatTime(((Number) block.getFirst()).longValue())), null, Widgets.bodyStyle$default(13.5f, null, 500, 2), 1, composer, 3072, 2);
                Object reason = block.getSecond();
                // A reason that is empty or only whitespace adds no second line.
                if (!StringsKt.isBlank((CharSequence) reason)) {
                    // Mask 4 defaults the third argument, so the 0 is a placeholder and the muted
                    // brush is the only override.
                    ComposeHelpers.Text((String) reason, null, Widgets.bodyStyle$default(11.5f, Widgets.mutedBrush, 0, 4), 1, composer, 3072, 2);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope Row = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(Row, "$this$Row");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1344704, intValue, -1, "global.tar.greatsage.widget.Rooms.<anonymous>.<anonymous>.<anonymous> (Widgets.kt:97)");
                }
                Widgets.Icon(2131231142, 16, Widgets.accentBrush, composer, 48, 0);
                ComposeHelpers.Spacer(UiHelpersKt.paddingOf(10), composer, 0);
                // The key 1287227914 is the same one the mode 0 body reports in its trace start.
                // The weighted column takes whatever width the icon and spacer leave.
                ColumnLayout.Column(Row.defaultWeight(androidx.glance.GlanceModifier.Companion), 0, 0, ComposableLambdaKt.rememberComposableLambda(1287227914, true, new RoomBlockLambda(this.block, 0), composer, 54), composer, 3072, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
