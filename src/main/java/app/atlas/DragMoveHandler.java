/*
 * Two-argument drag callback that takes a pointer change and an Offset. It consumes the change and
 * resolves the change's position to an entry index, in the same way as the other selection
 * handlers. It passes that index to AtlasChartBody.updateSelection, then stores the F0.c_2.f
 * component of the same position as a Float in the tap state. Selection is updated before the tap
 * state is written.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class DragMoveHandler implements kotlin.jvm.functions.Function2 {
    public final boolean $isVertical;
    public final MutableState $posState;
    public final MutableState $tapPosY;
    public final View $view;
    public final float $xInset;
    public final List $entries;

    public DragMoveHandler(List list, float f, boolean z, View view, MutableState mutableState, MutableState mutableState2) {
        this.$entries = list;
        this.$xInset = f;
        this.$isVertical = z;
        this.$view = view;
        this.$posState = mutableState;
        this.$tapPosY = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj2;
        // Consuming the change marks it as used, so other pointer handlers in the chain can see
        // that this drag has handled it.
        change.consume();
        // The packed position is read once and reused, so the selected index and the stored tap
        // value come from the same pointer sample.
        long j = compat.compose.PointerChanges.position(change);
        AtlasChartBody.updateSelection(this.$isVertical, this.$view, this.$posState, AtlasChartBody.indexAt(this.$xInset, F0.c_2.e(j), this.$entries));
        Float tapY = Float.valueOf(F0.c_2.f(j));
        List list = AtlasChartKt.monthNames;
        this.$tapPosY.setValue(tapY);
        return kotlin.Unit.INSTANCE;
    }
}
