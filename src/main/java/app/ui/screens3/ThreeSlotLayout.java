/*
 * Measure policy for one row of three children, listed as leading, middle and trailing but
 * measured trailing first. The leading child is limited to the width left after the trailing
 * child, twice an 8 spacing and a 14 reserve. The middle child is fixed to the width left after
 * both. The row takes the width s1.a_2.h reports for the incoming constraints and the height of
 * the taller side child, and RowLayoutPlacer positions all three.
 */
package app.ui.screens3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;


import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeSlotLayout extends compat.compose.JavaMeasurePolicy {
    public static final ThreeSlotLayout INSTANCE = new ThreeSlotLayout();

    @Override // compat.compose.JavaMeasurePolicy (androidx.compose.ui.layout.MeasurePolicy)
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "ms");
        int roundToPx = compat.compose.DrawScopeCalls.roundToPx(measureScope, 8);
        int roundToPx2 = compat.compose.DrawScopeCalls.roundToPx(measureScope, 14);
        // Trailing must be measured first because both later widths subtract its width. The list
        // must hold at least three measurables.
        Placeable trailing = compat.compose.JavaMeasurePolicy.measure((Measurable) list.get(2), s1.a_2.copyDefault(0, 0, 0, 0, 14, j));
        Measurable leadingMeasurable = (Measurable) list.get(0);
        int available = s1.a_2.h(j) - trailing.getWidth();
        int i = roundToPx * 2;
        // For example, 360 from h, a trailing width of 48, spacing 8 and reserve 14 at density 1
        // give 360 − 48 − 16 − 14 = 282 for leading. A negative result is clamped to 0.
        int leadingMaxWidth = available - i - roundToPx2;
        Placeable leading = compat.compose.JavaMeasurePolicy.measure(leadingMeasurable, s1.a_2.copyDefault(0, leadingMaxWidth < 0 ? 0 : leadingMaxWidth, 0, 0, 12, j));
        // The middle gets exactly the leftover width, without the 14 reserve. For example, 360 −
        // 48 − 100 − 16 = 196 for a 100-wide leading child.
        int maxWidth = s1.a_2.h(j) - trailing.getWidth() - leading.getWidth() - i;
        if (maxWidth < 0) {
            maxWidth = 0;
        }
        Measurable middleMeasurable = (Measurable) list.get(1);
        if (maxWidth < 0) {
            androidx.compose.ui.unit.InlineClassHelperKt.throwIllegalArgumentException("width(" + maxWidth + ") must be >= 0");
            throw null;
        }
        Placeable middle = compat.compose.JavaMeasurePolicy.measure(middleMeasurable, androidx.compose.ui.unit.ConstraintsKt.createConstraints(maxWidth, maxWidth, 0, Integer.MAX_VALUE));
        // Row height is the larger of leading and trailing; the middle child's height is not
        // counted.
        int max = Math.max(leading.getHeight(), trailing.getHeight());
        int maxWidth2 = s1.a_2.h(j);
        RowLayoutPlacer rowLayoutPlacer = new RowLayoutPlacer(leading, max, middle, roundToPx, measureScope, trailing, j);
        return measureScope.layout(maxWidth2, max, MapsKt.emptyMap(), rowLayoutPlacer);
    }
}
