/*
 * Draws a column of six small ovals that fill in from the bottom in proportion to a step count
 * against a total. The count is stepInfo's second value. It also decides whether a threshold has
 * been reached, and whether lastIndex points at the final entry of items. Those two facts pick the
 * color of the lit ovals; unlit ones are drawn in a faint neutral.
 */
package app.ui.screens3;

import java.util.List;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.geometry.Size2;
import compose.canvas.Color2;
import app.math.UiUtilsKt;
import app.util.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.collections.CollectionsKt;

public final class ProgressDotsCanvas implements Function1 {
    public final /* synthetic */ Pair2 stepInfo;
    public final /* synthetic */ int total;
    public final /* synthetic */ int threshold;
    public final /* synthetic */ int lastIndex;
    public final /* synthetic */ List items;

    public ProgressDotsCanvas(Pair2 stepInfo, int total, int threshold, int lastIndex, List items) {
        this.stepInfo = stepInfo;
        this.total = total;
        this.threshold = threshold;
        this.lastIndex = lastIndex;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope Canvas = (DrawScope) obj;

        Intrinsics.checkNotNullParameter(Canvas, "$this$Canvas");

        // This is float division: 4 steps of a total of 10 give 0.4.
        float ratio = ((float) ((Number) this.stepInfo.getSecond()).intValue()) / this.total;

        boolean reached = ((Number) this.stepInfo.getSecond()).intValue() >= this.threshold;
        // isOpen holds only when lastIndex equals the final index of items. For an empty list that
        // final index is -1.
        boolean isOpen = this.lastIndex == CollectionsKt.getLastIndex(this.items);
        float dotsCount = 6;
        // The ratio is clamped to 0..1 before scaling. For example, 0.4 × 6 = 2.4 rounds to 2 lit
        // ovals, and a ratio above 1 still lights at most 6.
        int litCount = MathKt.roundToInt(UiUtilsKt.coerceInFloat(ratio, 0.0f, 1.0f) * dotsCount);

        for (int i0 = 0; i0 < 6; ++i0) {
            // Oval 0 is centered half a slot above the bottom edge, and each later oval is one
            // sixth of the height higher.
            float y = Size2.height(compat.compose.DrawScopeCalls.getSize(Canvas)) - Size2.height(compat.compose.DrawScopeCalls.getSize(Canvas)) * (i0 + 0.5f) / dotsCount;
            // Alternate the marks left and right of the center line
            float x = Canvas.getDensity() * (i0 % 2 == 0 ? -3.0f : 3.0f)
                    + Size2.width(compat.compose.DrawScopeCalls.getSize(Canvas)) / 2;

            long col;

            // Lit ovals use the goal color once the threshold is met. Before that they use
            // neutral, which is stronger (0.95) when isOpen holds and weaker (0.7) when it does
            // not.
            if (i0 < litCount) {
                if (reached) col = StepsCard.GOAL_REACHED_COLOR;
                else {
                    long altCol = Color2.neutral;
                    float alpha = isOpen ? 0.95f : 0.7f;

                    col = Color2.withAlpha(altCol, alpha);
                }
            } else col = Color2.withAlpha(Color2.neutral, 0.12f);

            // The top-left offset subtracts half the oval size (2.2 and 2.8 of 4.4 and 5.4, times
            // density), so each oval is centered on (x, y).
            drawing.DrawScope.drawOval(Canvas, col, androidx.compose.ui.geometry.OffsetKt.Offset(x
                            - (Canvas.getDensity() * 2.2f), y
                            - (Canvas.getDensity() * 2.8f)),
                    UiUtilsKt.packFloatsRaw(Canvas.getDensity() * 4.4f, Canvas.getDensity() * 5.4f), null, 120);
        }

        return Unit.INSTANCE;
    }
}
