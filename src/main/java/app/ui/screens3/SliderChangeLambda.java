/*
 * Pointer callback that turns a tap's x position into an index into data and writes the result to
 * a shared MutableState. Kind 0 selects a category name, toggling it off when the same bar is
 * tapped again. Kind 1 toggles an Integer index, kind 2 always sets it, and any other kind hands
 * the work to PressIndexTracker. The layout width comes from the high 32 bits of the pointer
 * scope's packed size.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.dashboard.CategoryBreakdown;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.math.UiUtilsKt;
import androidx.compose.ui.graphics.Shape;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SliderChangeLambda implements Function1 {
    public final int kind;
    public final PointerInputScope layout;
    public final List data;
    public final MutableState state;

    public SliderChangeLambda(PointerInputScope layout, List data, MutableState state, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.data = data;
        this.state = state;
    }

    /**
     * Fixes kind 1; the overloads are told apart only by parameter order.
     */
    public SliderChangeLambda(MutableState state, PointerInputScope layout, List data) {
        this.kind = 1;
        this.state = state;
        this.layout = layout;
        this.data = data;
    }

    /**
     * Fixes kind 0.
     */
    public SliderChangeLambda(List data, PointerInputScope layout, MutableState state) {
        this.kind = 0;
        this.data = data;
        this.layout = layout;
        this.state = state;
    }

    @Override
    public final Object invoke(Object offset) {
        Object next = null;
        Unit unit = Unit.INSTANCE;
        PointerInputScope layout = this.layout;
        MutableState storeId = this.state;
        List data = this.data;
        int kind = this.kind;
        Object point = offset;
        switch (kind) {
            case 0: {
                float x = Offset.getX(F0.c_2.unbox(point));
                // The packed size keeps the width in its upper 32 bits, so shifting right by 32
                // yields it.
                int width = (int) (compat.compose.PointerInputCalls.size(layout) >> 32);
                int size = data.size();
                // Bar under the pointer; a tap on the already selected bar clears the selection.
                CategoryBreakdown cat = (CategoryBreakdown) CollectionsKt.getOrNull(data, (int) (x / ((float) width / (size < 1 ? 1 : size))));
                if (cat != null) {
                    Shape cardShape = DashboardScreenKt.getCardShape();
                    String value = (String) storeId.getValue();
                    String category = cat.category;
                    if (!Intrinsics.areEqual(category, value)) {
                        next = category;
                    }
                }
                Shape cornerShape = DashboardScreenKt.getCardShape();
                // next stays null when no bar is hit or the hit bar is already selected, so both
                // cases clear the state.
                storeId.setValue(next);
                return unit;
            }
            case 1: {
                Shape cornerShape = DashboardScreenKt.getCardShape();
                Integer prev = (Integer) storeId.getValue();
                // Slot width uses integer division: width 300 with 7 items gives 42, so x = 299
                // maps to 7, which is clamped to 6. data must be non-empty, or the division
                // throws.
                int coerceInInt = UiUtilsKt.coerceInInt(
                        (int) (Offset.getX(F0.c_2.unbox(point)) / ((int) (compat.compose.PointerInputCalls.size(layout) >> 32) / data.size())), 0,
                        CollectionsKt.getLastIndex(data));
                // The same index computed twice; writing null when it equals the previous value
                // makes a second tap deselect.
                storeId.setValue(prev == null || prev.intValue() != coerceInInt
                        ? Integer.valueOf(UiUtilsKt.coerceInInt(
                        (int) (Offset.getX(F0.c_2.unbox(point)) / ((int) (compat.compose.PointerInputCalls.size(layout) >> 32) / data.size())), 0,
                        CollectionsKt.getLastIndex(data))) : next);
                return unit;
            }
            case 2: {
                Integer coerceInInt = UiUtilsKt.coerceInInt(
                        (int) (Offset.getX(F0.c_2.unbox(point)) / ((int) (compat.compose.PointerInputCalls.size(layout) >> 32) / data.size())), 0,
                        CollectionsKt.getLastIndex(data));
                Shape cornerShape = DashboardScreenKt.getCardShape();
                // Unlike kind 1, this always stores the clamped index, with no toggle.
                storeId.setValue(coerceInInt);
                return unit;
            }
            default:
                PressIndexTracker.Companion.updateSelection(layout, data, storeId, Offset.getX(F0.c_2.unbox(point)));
                return unit;
        }
    }
}
