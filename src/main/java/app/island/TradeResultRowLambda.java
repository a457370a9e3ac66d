/*
 * Composable body for a trade result row: a spacer, then a label reading EVEN, WIN or LOSS in
 * white semi-bold text on a rounded block filled with the captured color. It runs only when
 * Compose cannot skip it, and it is wrapped in trace events while tracing.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TradeResultRowLambda implements kotlin.jvm.functions.Function2 {
    public final boolean even;
    public final boolean won;
    public final long color;

    public TradeResultRowLambda(long color, boolean even, boolean won) {
        this.even = even;
        this.won = won;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(597325325, changed, -1, "global.tar.greatsage.ui.island.MastLive.result.<anonymous>.<anonymous> (IslandTrade.kt:139)");
            }
            app.layout.ContentBox.spacer(androidx.compose.foundation.layout.c_2.h(androidx.compose.ui.Modifier.Companion, 10), composer, 6);
            // even takes precedence over won: even with won true still reads EVEN, won alone gives
            // WIN, and neither gives LOSS.
            String str = this.even ? "EVEN" : this.won ? "WIN" : "LOSS";
            long textColor = compose.canvas.Color2.WHITE;
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(13);
            androidx.compose.ui.text.font.FontWeight fontWeight = app.font.FontWeight.SEMI_BOLD;
            long letterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(1.5d);
            float f = 12;
            // The modifier is clipped to roundedShape(12) before the rectangle background is
            // added, so the fill takes the clip's outline rather than square corners.
            androidx.compose.ui.Modifier clippedModifier = app.ui.kit.PieceUtils.clip(androidx.compose.ui.Modifier.Companion, app.shapes.DpConverter.roundedShape(f));
            androidx.compose.ui.graphics.Shape brush = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // The label text, white color, 13 sp size, semi-bold weight and 1.5 sp letter spacing
            // are passed explicitly; the null and zero arguments are left to the text function's
            // defaults.
            app.ui5.TextComposable.text(str, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(clippedModifier, this.color, brush), f, 5), textColor, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
