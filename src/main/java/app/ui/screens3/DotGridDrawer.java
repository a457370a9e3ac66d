/*
 * Draws one rounded square for each IntakeDay on a Compose canvas, laid out seven to a line and
 * shifted by $leadEmpty blank cells at the start. The two dp sizes are converted to pixels once
 * per draw. The inset and corner radius depend on whether the grid runs horizontally or
 * vertically. Each day's fill comes from its calories divided by $limit, and a day with no meals
 * may be drawn as an outline instead.
 */
package app.ui.screens3;

import app.dashboard.IntakeDay;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.Unit;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.Shape;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DotGridDrawer implements Function1 {
    public final float $cellDp;
    public final List $dots;
    public final boolean $horizontal;
    public final int $leadEmpty;
    public final int $limit;
    public final float $topPad;

    public DotGridDrawer(float f, float f2, boolean z, List list, int i, int i2) {
        this.$cellDp = f;
        this.$topPad = f2;
        this.$horizontal = z;
        this.$dots = list;
        this.$leadEmpty = i;
        this.$limit = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float px = compat.compose.DrawScopeCalls.toPx(drawScope, this.$cellDp);
        float px2 = compat.compose.DrawScopeCalls.toPx(drawScope, this.$topPad);
        boolean z = this.$horizontal;
        // Inset on each side of a cell: a fixed 3 dp in horizontal mode; otherwise 14% of the cell
        // width but never below 0.6 px. For example, a 20 px cell gives a 2.8 px inset.
        float maxFloat = z ? compat.compose.DrawScopeCalls.toPx(drawScope, 3) : UiUtilsKt.maxFloat(0.14f * px, 0.6f);
        float cornerPx;
        if (z) {
            cornerPx = compat.compose.DrawScopeCalls.toPx(drawScope, 7);
        } else {
            cornerPx = px * 0.22f;
        }
        long packSize = androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(cornerPx, cornerPx);
        Iterator it = this.$dots.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i4 = i3 + 1;
            // Stops the running index from wrapping past Integer.MAX_VALUE.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            IntakeDay intakeDay = (IntakeDay) next;
            int i5 = this.$leadEmpty + i3;
            float x;
            int row;
            if (z) {
                x = i5 % 7 * px + maxFloat;
                row = i5 / 7;
            } else {
                x = i5 / 7 * px + maxFloat;
                row = i5 % 7;
            }
            long packedSizeFromAffine = OverlayUtilsKt.packedSizeFromAffine(row, px2, maxFloat, x);
            // The drawn width is the cell minus the inset on both sides; the drawn height is
            // $topPad minus the same two insets.
            long packFloatsRaw = UiUtilsKt.packFloatsRaw(px - (maxFloat * 2), px2 - (maxFloat * 2));
            // A day with no meals gets a 1 dp outline at 20% alpha only when cells are wider than
            // 9 dp. Smaller empty cells fall through to the filled branch and get a faint 9% fill.
            if (intakeDay.meals == 0 && px > compat.compose.DrawScopeCalls.toPx(drawScope, 9)) {
                DrawScope.drawRoundRect(drawScope, Color2.withAlpha(Color2.base, 0.2f), packedSizeFromAffine, packFloatsRaw, packSize, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 1), 0.0f, 0, 0, null, 30), 224);
            } else {
                Shape shape = NutritionParts.getCardShape();
                int limit = this.$limit;
                // The calorie ratio is 0 when $limit is not positive. Above 1.1 the fill is
                // overColor, from 0.9 up to 1.1 it is onTargetColor, and below 0.9 it is the base
                // color at alpha 0.22 plus half the ratio clamped to 0..1. For example, 1500 of
                // 2000 gives 0.75 and alpha 0.595.
                float f = limit > 0 ? (float) intakeDay.calories / limit : 0.0f;
                DrawScope.drawRoundRect(drawScope, intakeDay.meals == 0 ? Color2.withAlpha(Color2.base, 0.09f) : f > 1.1f ? MealRecordScreens.overColor : f >= 0.9f ? MealRecordScreens.onTargetColor : Color2.withAlpha(Color2.base, 0.22f + (0.5f * UiUtilsKt.coerceInFloat(f, 0.0f, 1.0f))), packedSizeFromAffine, packFloatsRaw, packSize, null, 240);
            }
            i3 = i4;
        }
        return Unit.INSTANCE;
    }
}
