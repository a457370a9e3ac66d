/*
 * Offset callback for a popup, run with a Density receiver. It puts the popup either above an
 * anchor value, leaving a gap of 10, or 10 past the anchor. It returns a boxed IntOffset whose
 * first component is that value and whose second is a fixed 8, both converted with the captured
 * density.
 */
package app.atlas;

public final class PopupOffsetCalculator implements kotlin.jvm.functions.Function1 {
    public final boolean $above;
    public final float $anchorY;
    public final androidx.compose.ui.unit.Density $density;
    public final float $popupHeight;

    public PopupOffsetCalculator(androidx.compose.ui.unit.Density density, boolean z, float f, float f2) {
        this.$density = density;
        this.$above = z;
        this.$anchorY = f;
        this.$popupHeight = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.ui.unit.Density) obj, "$this$offset");
        // Worked example: anchor 100 and popup height 40 give 100 - 40 - 10 = 50 when placed
        // above, and 110 otherwise, keeping a gap of 10 on either side.
        float f = this.$above ? (this.$anchorY - this.$popupHeight) - 10.0f : this.$anchorY + 10.0f;
        androidx.compose.ui.unit.Density density = this.$density;
        // The receiver is only null-checked; both components are rounded through roundToPx with
        // the density captured at construction.
        return units.Equality.box(androidx.compose.ui.unit.IntOffsetKt.IntOffset(compat.compose.DrawScopeCalls.roundToPx(density, f), compat.compose.DrawScopeCalls.roundToPx(density, 8)));
    }
}
