/*
 * Two-argument pointer callback that finds the chart entry under a pointer change and selects it.
 * It reads the change's position through compat.compose.PointerChanges.position and F0.c_2.e, and
 * AtlasChartBody.indexAt turns that into an index using the stored inset and entry list.
 * AtlasChartBody.updateSelection then applies the index with the orientation flag, view and
 * position state. The second argument is only cast to Number.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class DragEndHandler implements kotlin.jvm.functions.Function2 {
    public final boolean $isVertical;
    public final MutableState $posState;
    public final View $view;
    public final float $xInset;
    public final List $entries;

    /**
     * Arguments come in the order list, inset, flag, view, state, which differs from the field
     * order, so callers must follow this signature.
     */
    public DragEndHandler(List list, float f, boolean z, View view, MutableState mutableState) {
        this.$entries = list;
        this.$xInset = f;
        this.$isVertical = z;
        this.$view = view;
        this.$posState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) obj;
        ((Number) obj2).floatValue();
        AtlasChartBody.updateSelection(this.$isVertical, this.$view, this.$posState, AtlasChartBody.indexAt(this.$xInset, F0.c_2.e(compat.compose.PointerChanges.position(change)), this.$entries));
        return kotlin.Unit.INSTANCE;
    }
}
