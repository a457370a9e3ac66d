/*
 * Tap and press callback with two behaviours picked by variant, which each constructor fixes. The
 * constructor that starts with the list gives variant 1, and the one that starts with the two
 * states gives variant 0. Both cases turn an Offset into an entry index through
 * AtlasChartBody.indexAt and updateSelection, and record a Float from the same Offset in the tap
 * state. Variant 0 acts as a toggle: while an index is held, it clears both states instead.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.MutableState;

import java.util.List;

public final class PositionStateUpdater implements kotlin.jvm.functions.Function1 {
    /**
     * Read only by the switch in invoke: 0 selects the toggling branch, and any other value takes
     * the default branch.
     */
    public final int variant;
    public final boolean $isVertical;
    public final MutableState $posState;
    public final MutableState $tapPosY;
    public final View $view;
    public final float $xInset;
    public final List $entries;

    public PositionStateUpdater(List list, float f, boolean z, View view, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.$entries = list;
        this.$xInset = f;
        this.$isVertical = z;
        this.$view = view;
        this.$posState = mutableState;
        this.$tapPosY = mutableState2;
    }

    /**
     * The arguments are in a different order from the other constructor; the parameter order alone
     * decides which variant is built.
     */
    public PositionStateUpdater(MutableState mutableState, MutableState mutableState2, List list, float f, boolean z, View view) {
        this.variant = 0;
        this.$posState = mutableState;
        this.$tapPosY = mutableState2;
        this.$entries = list;
        this.$xInset = f;
        this.$isVertical = z;
        this.$view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
                List list = AtlasChartKt.monthNames;
                // a tap on an active selection clears it, otherwise selects the tapped entry
                if (((Integer) this.$posState.getValue()) != null) {
                    // Both states are reset together, so a cleared selection does not keep an old
                    // tap value.
                    this.$posState.setValue(null);
                    this.$tapPosY.setValue(null);
                } else {
                    // The index and the stored value on the next line come from the same unboxed
                    // offset.
                    AtlasChartBody.updateSelection(this.$isVertical, this.$view, this.$posState, AtlasChartBody.indexAt(this.$xInset, F0.c_2.e(F0.c_2.unbox(offset)), this.$entries));
                    this.$tapPosY.setValue(Float.valueOf(F0.c_2.f(F0.c_2.unbox(offset))));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Variant 1 selects without checking the current state, so repeated calls keep
                // moving the selection instead of clearing it.
                androidx.compose.ui.geometry.Offset offset2 = (androidx.compose.ui.geometry.Offset) obj;
                AtlasChartBody.updateSelection(this.$isVertical, this.$view, this.$posState, AtlasChartBody.indexAt(this.$xInset, F0.c_2.e(F0.c_2.unbox(offset2)), this.$entries));
                Float tapY = Float.valueOf(F0.c_2.f(F0.c_2.unbox(offset2)));
                List list2 = AtlasChartKt.monthNames;
                this.$tapPosY.setValue(tapY);
                return kotlin.Unit.INSTANCE;
        }
    }
}
