/*
 * Paints a card backdrop in order: a background fill, a five-stop linear gradient, two double
 * rules near the top and bottom, an optional divider band, a thin accent outline with a brighter
 * top line, and a small stroked circle near the bottom center. Each step paints over the earlier
 * ones, so the outline, top line and circle stay above the fills. Every length goes through toPx
 * on the draw scope before it is used, and the vertical positions below are measured from the
 * current size.
 */
package app.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;

public final class CardBorderDraw implements Function1 {

    public final long $accentColor;
    public final long $backgroundColor;
    public final long $edgeColor;
    public final long $borderColor;
    public final boolean $showDivider;
    public final long $centerColor;

    public CardBorderDraw(long backgroundColor, long edgeColor, long centerColor, boolean showDivider, long borderColor, long accentColor) {
        this.$backgroundColor = backgroundColor;
        this.$edgeColor = edgeColor;
        this.$centerColor = centerColor;
        this.$showDivider = showDivider;
        this.$borderColor = borderColor;
        this.$accentColor = accentColor;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        DrawScope.drawRect(drawScope, $backgroundColor, 0L, 0L, 0f, null, 126);
        // The stops mirror each other around the middle. Both ends use edgeColor, at 75% alpha at
        // the start and 80% at the end. The center uses centerColor at 10% alpha, and ContentColor
        // sits at 0.28 and 0.72 between them.
        kotlin.Pair[] stops = {new kotlin.Pair(Float.valueOf(0f), new Color2(Color2.withAlpha(this.$edgeColor, 0.75f))), new kotlin.Pair(Float.valueOf(0.28f), new Color2(Color2.ContentColor)), new kotlin.Pair(Float.valueOf(0.5f), new Color2(Color2.withAlpha(this.$centerColor, 0.1f))), new kotlin.Pair(Float.valueOf(0.72f), new Color2(Color2.ContentColor)), new kotlin.Pair(Float.valueOf(1.0f), new Color2(Color2.withAlpha(this.$edgeColor, 0.8f)))};
        DrawScope.drawBrushRect(drawScope, Brush.linearGradient(
                stops, 0f, 0f, 14), 0L, 0L, 0f, null, 0, 126);
        // Both drawDoubleRule calls get the same ruleInset and borderColor and differ only in the
        // y value. The top one uses toPx(10), and the bottom one uses the height minus toPx(16).
        float ruleInset = compat.compose.DrawScopeCalls.toPx(drawScope, 1);
        float topRuleY = compat.compose.DrawScopeCalls.toPx(drawScope, 10);
        LibraryCoverKt.drawDoubleRule(ruleInset, topRuleY, $borderColor, drawScope);
        float bottomRuleY = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) - compat.compose.DrawScopeCalls.toPx(drawScope, 16);
        LibraryCoverKt.drawDoubleRule(ruleInset, bottomRuleY, $borderColor, drawScope);
        // When enabled, the divider is a borderColor band across the full width, toPx(3) tall,
        // starting at the top-left corner.
        if (this.$showDivider) {
            DrawScope.drawRect(drawScope, $borderColor, 0L, SizeKt.Size(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)), compat.compose.DrawScopeCalls.toPx(drawScope, 3)), 0f, null, 120);
        }
        // The outline is a stroke of toPx(1) in accentColor around the whole area.
        DrawStyle style = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0.0f, 0, 0, null, 30);
        DrawScope.drawRect(drawScope, $accentColor, 0L, 0L, 0f, style, 110);
        // The top line uses the accent at 1.8 times its own alpha, so an accent at alpha 0.4 gives
        // 0.72. It runs from x = 1 to width − 1 along y = 0.
        long glow = Color2.withAlpha($accentColor, Color2.alpha($accentColor) * 1.8f);
        DrawScope.drawLine(drawScope, glow, OffsetKt.Offset(1.0f, 0.0f),
                OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) - 1.0f, 0.0f), compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0, null, 0, 496);
        float centerX = Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2;
        long fade = Color2.withAlpha($borderColor, 0.9f);
        float dotRadius = compat.compose.DrawScopeCalls.toPx(drawScope, 3);
        // packRelativeOffset receives the horizontal center and the full height to place the
        // circle. The circle is stroked rather than filled, with radius toPx(3) and borderColor at
        // 90% alpha.
        long dotCenter = OverlayUtilsKt.packRelativeOffset(drawScope, 28, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)), centerX);
        DrawStyle style2 = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0.0f, 0, 0, null, 30);
        DrawScope.drawCircle(drawScope, fade, dotRadius, dotCenter, style2, 0, 104);
        return Unit.INSTANCE;
    }
}
