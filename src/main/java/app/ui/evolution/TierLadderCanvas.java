/*
 * Draws a horizontal ladder of rank crests, one for each entry of Crests.RANKS in equal-width
 * slots centred vertically. A base-color line joins the first and last slot centres, and an accent
 * line runs from the first centre to the progress point. Crests up to selected are filled with
 * accent, the selected one larger and ringed; an optional index rank past selected gets an accent
 * outline, and the rest a track fill with a base outline.
 */
package app.ui.evolution;

import java.util.List;

import kotlin.Unit;
import app.drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import app.math.UiUtilsKt;
import app.theme.ThemeColors;
import compose.canvas.Color2;
import androidx.compose.ui.graphics.Path;
import kotlin.jvm.internal.Intrinsics;

public final class TierLadderCanvas implements Function1 {
    public final int selected;
    /**
     * Fraction of one slot by which the progress line extends past the selected crest; applied
     * only when index is not null.
     */
    public final float shift;
    public final Integer index;
    public final long baseColor;
    public final long accentColor;

    public TierLadderCanvas(int selected, float shift, Integer index, long baseColor, long accentColor) {
        this.selected = selected;
        this.shift = shift;
        this.index = index;
        this.baseColor = baseColor;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope scope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
        List list = Crests.RANKS;
        int size = list.size();
        // With width 600 and six ranks each slot is 100 wide, so crest centres fall at 50, 150, up
        // to 550.
        float step = Size2.width(compat.compose.DrawScopes.f(scope)) / size;
        float height = Size2.height(compat.compose.DrawScopes.f(scope));
        float two = 2;
        float centerY = height / two;
        int current = this.selected;
        float shifted = this.shift * step;
        Integer num = this.index;
        // With step 100, selected 2 and shift 0.5, progressX is 300 when index is set and 250, the
        // selected centre, when it is null.
        float progressX = shifted * (num != null ? 1.0F : 0.0F) + (current + 0.5F) * step;
        float halfStep = step / two;
        long start = androidx.compose.ui.geometry.OffsetKt.Offset(halfStep, centerY);
        long end = androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopes.f(scope)) - halfStep, centerY);
        float lineWidth = compat.compose.DrawScopes.j0(scope, two);
        long base = this.baseColor;
        DrawScope.p0(scope, base, start, end, lineWidth, 0, null, 0, 496);
        long progressStart = androidx.compose.ui.geometry.OffsetKt.Offset(halfStep, centerY);
        // Capped at the last slot centre so the accent line never runs past the final crest.
        long progressEnd = androidx.compose.ui.geometry.OffsetKt.Offset(UiUtilsKt.atMost(progressX, Size2.width(compat.compose.DrawScopes.f(scope)) - halfStep), centerY);
        float progressWidth = compat.compose.DrawScopes.j0(scope, two);
        long accent = this.accentColor;
        DrawScope.p0(scope, accent, progressStart, progressEnd, progressWidth, 1, null, 0, 480);
        for (int i = 0; i < size; i++) {
            long center = androidx.compose.ui.geometry.OffsetKt.Offset((i + 0.5F) * step, centerY);
            float crestSize = compat.compose.DrawScopes.j0(scope, i == current ? 7 : 5);
            Path gradeShape = Crests.gradeShape((String) list.get(i), center, crestSize);
            // Ranks up to selected are filled; only the selected one also gets an outline grown by
            // 3 units at 35% accent alpha. An index at or below selected gets no special look
            // because this branch wins.
            if (i <= current) {
                DrawScope.H(scope, gradeShape, accent, 0.0F, null, 60);
                if (i == current) {
                    DrawScope.H(scope, Crests.gradeShape((String) list.get(i), center, compat.compose.DrawScopes.j0(scope, 3) + crestSize), Color2.withAlpha(accent, 0.35F), 0.0F,
                            compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(scope, 1), 0.0F, 0, 0, null, 30), 52);
                }
            } else if (num == null || i != num.intValue()) {
                DrawScope.H(scope, gradeShape, ThemeColors.getTrack(), 0.0F, null, 60);
                DrawScope.H(scope, gradeShape, base, 0.0F, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(scope, 1.2F), 0.0F, 0, 0, null, 30), 52);
            } else {
                DrawScope.H(scope, gradeShape, ThemeColors.getTrack(), 0.0F, null, 60);
                DrawScope.H(scope, gradeShape, Color2.withAlpha(accent, 0.6F), 0.0F, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(scope, 1.4F), 0.0F, 0, 0, null, 30), 52);
            }
        }
        return Unit.INSTANCE;
    }
}
