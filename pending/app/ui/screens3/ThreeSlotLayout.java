package app.ui.screens3;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import app.tls.UiHelpersKt;
import app.ui.cards.CardsKt;

import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lays out a row from three children: index 0 leading, 1 middle, 2 trailing. Fewer than three
 * measurables fail in list.get.
 */
public final class ThreeSlotLayout implements MeasurePolicy {
    public static final ThreeSlotLayout INSTANCE = new ThreeSlotLayout();

    @Override // androidx.compose.ui.layout.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        Intrinsics.checkNotNullParameter(list, "ms");
        int roundToPx = compat.compose.DrawScopeCalls.roundToPx(measureScope, 8);
        int roundToPx2 = compat.compose.DrawScopeCalls.roundToPx(measureScope, 14);
        // Trailing is measured first with its min width set to 0, so its width can be taken off
        // before the others are sized.
        Placeable trailing = ((Measurable) list.get(2)).measure(Constraints.copy$default(0, 0, 0, 0, 14, j));
        Measurable leadingMeasurable = (Measurable) list.get(0);
        int available = Constraints.getMaxWidth(j) - trailing.getWidth();
        int i = roundToPx * 2;
        // Leading cap = max width - trailing - two gaps - 14. For example, 360 - 48 - 16 - 14 =
        // 282 at density 1. Clamped to 0.
        int leadingMaxWidth = available - i - roundToPx2;
        Placeable leading = leadingMeasurable.measure(Constraints.copy$default(0, leadingMaxWidth < 0 ? 0 : leadingMaxWidth, 0, 0, 12, j));
        // The middle gets the exact remainder, with min equal to max. For example, with leading at
        // 100: 360 - 48 - 100 - 16 = 196.
        int maxWidth = Constraints.getMaxWidth(j) - trailing.getWidth() - leading.getWidth() - i;
        if (maxWidth < 0) {
            maxWidth = 0;
        }
        Measurable middleMeasurable = (Measurable) list.get(1);
        if (maxWidth < 0) {
            CardsKt.throwIllegalArgument("width(" + maxWidth + ") must be >= 0");
            throw null;
        }
        Placeable middle = middleMeasurable.measure(UiHelpersKt.createConstraints(maxWidth, maxWidth, 0, Integer.MAX_VALUE));
        // The row height is the taller of leading and trailing. The middle's height is unbounded
        // and does not count.
        int max = Math.max(leading.getHeight(), trailing.getHeight());
        int maxWidth2 = Constraints.getMaxWidth(j);
        RowLayoutPlacer rowLayoutPlacer = new RowLayoutPlacer(leading, max, middle, roundToPx, measureScope, trailing, j);
        return measureScope.layout(maxWidth2, max, MapsKt.emptyMap(), rowLayoutPlacer);
    }
}
