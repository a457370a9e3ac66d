/*
 * Lays out the loss wall inside a BoxWithConstraints. The available width is split into thirty
 * bars with two-unit gaps, each row is 0.48 of a bar width high, and the wall is rowCount rows
 * tall. A StripeCanvasDrawer is built from these sizes, barCount, lossFraction and the three
 * colors, remembered in the composer, and passed with the sized modifier to renderAndCheckTrace.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.overlay.OverlayUtilsKt;

public final class LossWallContent implements kotlin.jvm.functions.Function3 {
    public final long fillColor;
    public final double lossFraction;
    public final long accentColor;
    public final int rowCount;
    public final int barCount;
    public final long lossColor;

    public LossWallContent(int i, int i4, double d, long j, long j2, long j3) {
        this.rowCount = i;
        this.barCount = i4;
        this.lossFraction = d;
        this.fillColor = j;
        this.accentColor = j2;
        this.lossColor = j3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller has left the scope's change state unknown, the composer is asked, and 4
        // (changed) or 2 (unchanged) is recorded in the flags.
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // Skipping happens only when the flags show no change and the composer permits it.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(637715084, changed, -1, "global.tar.greatsage.ui.screens.mast.LossWall.<anonymous> (RebuildScreen.kt:311)");
            }
            float gap = 2;
            // Thirty bars with twenty-nine gaps fill the available width.
            float barWidth = (compat.compose.DrawScopes.maxWidth(boxWithConstraintsScope) - 29 * gap) / 30;
            // For a maximum width of 358, bars are (358 - 58) / 30 = 10 wide and rows are 4.8
            // high.
            float rowHeight = barWidth * 0.48f;
            // Each row is followed by one gap, so a row height of 4.8 and rowCount 5 give (4.8 +
            // 2) × 5 = 34.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f), (rowHeight + gap) * this.rowCount);
            composer.startReplaceGroup(2085326620);
            boolean inputsChanged = composer.changed(barWidth) | composer.changed(rowHeight) | composer.changed(this.barCount) | composer.changed(this.lossFraction);
            Object onDraw = composer.rememberedValue();
            // The drawer is rebuilt on first composition or when bar width, row height, barCount
            // or lossFraction changes; the colors are not part of this check.
            if (inputsChanged || onDraw == Composer.Companion.getEmpty()) {
                double d = this.lossFraction;
                long j = this.fillColor;
                int count = this.barCount;
                long j2 = this.accentColor;
                long j3 = this.lossColor;
                // barCount fills the drawer's $rowCount slot, which the drawer uses as the number
                // of bars to paint.
                onDraw = new StripeCanvasDrawer(gap, barWidth, rowHeight, count, d, j, j2, j3);
                composer.updateRememberedValue(onDraw);
            }
            if (OverlayUtilsKt.renderAndCheckTrace(composer, modifier, (kotlin.jvm.functions.Function1) onDraw, composer, 0)) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
