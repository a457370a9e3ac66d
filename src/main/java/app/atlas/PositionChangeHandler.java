/*
 * One-argument callback that unboxes a packed position and resolves it to an entry index with
 * AtlasChartBody.indexAt, using the inset and entries. It forwards that index to
 * AtlasChartBody.updateSelection. Unlike the drag and tap handlers, it takes no pointer change and
 * leaves any tap state alone.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class PositionChangeHandler implements kotlin.jvm.functions.Function1 {
    public final boolean $isVertical;
    public final MutableState $posState;
    public final View $view;
    public final float $xInset;
    public final List $entries;

    public PositionChangeHandler(List list, float f, boolean z, View view, MutableState mutableState) {
        this.$entries = list;
        this.$xInset = f;
        this.$isVertical = z;
        this.$view = view;
        this.$posState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        AtlasChartBody.updateSelection(this.$isVertical, this.$view, this.$posState, AtlasChartBody.indexAt(this.$xInset, F0.c_2.e(F0.c_2.unbox(obj)), this.$entries));
        return kotlin.Unit.INSTANCE;
    }
}
