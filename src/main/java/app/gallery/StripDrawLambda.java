/*
 * Three behaviours picked by variant. Variant 0 draws a faint circle plus a pulsing outlined ring
 * at the left or right edge of a Canvas, driven by an Animatable. Variant 1 truncates a string and
 * forwards it to a captured callback. Any other variant draws a bottom-aligned bar chart from a
 * list of pairs. Depending on the variant, value and target mean a side sign and an Animatable, a
 * length mode and a callback, or a chart maximum and a list.
 */
package app.gallery;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import compose.canvas.Color2;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.ui.components2.ThinkingOrbsKt;
import kotlin.jvm.functions.Function1;
import app.util.Pair2;
import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class StripDrawLambda implements Function1 {
    public final int variant;
    public final int value;
    public final Object target;

    /**
     * Fixes variant 0; the Animatable must hold a Number for the casts in invoke.
     */
    public StripDrawLambda(int i, Animatable actionSheet) {
        this.variant = 0;
        this.value = i;
        this.target = actionSheet;
    }

    public StripDrawLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        int i = this.value;
        int variant = this.variant;
        float barHeight;
        long topLeft;
        switch (variant) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                // A negative value centres both circles on the left edge (x = 0), any other value
                // on the right edge; vertically they sit at mid-height.
                float centerX = i < 0 ? 0.0f : Size2.getWidth(compat.compose.DrawScopeCalls.getSize(canvas));
                long color = ScreeningRoomKt.getTextColor();
                DrawScope.drawCircle(canvas, Color2.copyWithAlpha(color, 0.1f), OverlayUtilsKt.scaleWidth(canvas, 0.62f),
                        OffsetKt.Offset(centerX, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas)) / 2.0f), null, 0, 120);
                Animatable actionSheet = (Animatable) target;
                // With animated value v, the ring's alpha is 0.28*(1 - v) and its radius is (0.35
                // + 0.65v) times the base, so v = 0.5 gives alpha 0.14 at 0.675 of the base
                // radius, and v = 1 reaches full size fully transparent.
                long pulseColor = Color2.copyWithAlpha(color, (1.0f - ((Number) actionSheet.getValue()).floatValue()) * 0.28f);
                float radius = OverlayUtilsKt.scaleWidth(canvas, 0.62f);
                // Outlined ring that grows and fades with the animated value
                DrawScope.drawCircle(canvas, pulseColor, (((Number) actionSheet.getValue()).floatValue() * 0.65f + 0.35f) * radius,
                        OffsetKt.Offset(centerX, Size2.getHeight(compat.compose.DrawScopeCalls.getSize(canvas)) / 2.0f),
                        compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(canvas, 2), 0.0f, 0, 0, null, 30), 0, 104);
                return Unit.INSTANCE;
            case 1:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                // value above 1 keeps the first 2000 characters, otherwise the first 300; shorter
                // strings pass through unchanged.
                String truncated = StringsKt.take(text, i > 1 ? 2000 : 300);
                ((Function1) target).invoke(truncated);
                return Unit.INSTANCE;
            default:
                List list = (List) target;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                int size = list.size();
                float gap = compat.compose.DrawScopeCalls.toPx(drawScope, 8);
                // Bars share the width left after size - 1 gaps of 8 dp, e.g. 300 px wide, 3 bars
                // and a 24 px gap give (300 - 48) / 3 = 84 px per bar.
                float barWidth = (Size2.getWidth(compat.compose.DrawScopeCalls.getSize(drawScope)) - ((float) (size - 1)) * gap) / ((float) size);
                int index = 0;
                for (Object entry : list) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Bar height is Pair.second divided by value, times 92% of the canvas height,
                    // measured up from the bottom, e.g. second 5, value 10 and height 200 give a
                    // 92 px bar whose top is at 108.
                    float fraction = ((float) ((Number) ((Pair2) entry).second).intValue()) / ((float) i);
                    barHeight = Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) * fraction * 0.92f;
                    topLeft = OffsetKt.Offset(((float) index) * (barWidth + gap), Size2.getHeight(compat.compose.DrawScopeCalls.getSize(drawScope)) - barHeight);
                    DrawScope.drawRect(drawScope, Color2.copyWithAlpha(ThinkingOrbsKt.getAccentColor(), 0.85f), topLeft,
                            UiUtilsKt.packFloatsRaw(barWidth, barHeight), 0.0f, null, 120);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
        }
    }
}
