/*
 * Handles pointer drags over a horizontal row of items and stores the selected item index in a
 * MutableState. Variant 0 consumes the change, maps its horizontal position to a slot and writes
 * the clamped index itself. Every other variant passes the horizontal position to
 * PressIndexTracker.Companion.updateSelection with the same layout, list and state.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.math.UiUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListIndexUpdater implements Function2 {
    public final int variant;
    public final androidx.compose.ui.input.pointer.PointerInputScope dragLayout;
    public final List items;
    public final MutableState resultState;

    public ListIndexUpdater(androidx.compose.ui.input.pointer.PointerInputScope dragLayout, List items, MutableState resultState, int variant) {
        this.variant = variant;
        this.dragLayout = dragLayout;
        this.items = items;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object change, Object value) {
        Unit unit = Unit.INSTANCE;
        androidx.compose.ui.input.pointer.PointerInputScope dragLayout = this.dragLayout;
        MutableState mutableState = this.resultState;
        List list = this.items;
        int mode = this.variant;
        androidx.compose.ui.input.pointer.PointerInputChange pointerChange = (androidx.compose.ui.input.pointer.PointerInputChange) change;
        switch (mode) {
            case 0:
                ((Float) value).getClass();
                pointerChange.consume();
                // Horizontal position divided by the width of one item slot.
                int index = (int) (F0.c_2.e(compat.compose.PointerChanges.position(pointerChange)) / ((int) (compat.compose.PointerInputCalls.size(dragLayout) >> 32) / list.size()));
                // Positions left of the row or past its end are clamped into 0..lastIndex, so for
                // a non-empty list this branch always writes a valid index.
                Integer clamped = Integer.valueOf(UiUtilsKt.coerceInInt(index, 0, kotlin.collections.CollectionsKt.getLastIndex(list)));
                androidx.compose.foundation.shape.RoundedCornerShape shape = DashboardScreenKt.getCardShape();
                mutableState.setValue(clamped);
                return unit;
            default:
                androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) value;
                PressIndexTracker.Companion.updateSelection(dragLayout, list, mutableState, F0.c_2.e(compat.compose.PointerChanges.position(pointerChange)));
                return unit;
        }
    }
}
