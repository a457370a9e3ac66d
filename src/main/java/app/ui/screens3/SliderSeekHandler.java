/*
 * Converts a pointer position into an item index stored in selection, with kind choosing the
 * mapping. Kind 0 delegates to SliderDragJob.indexForOffset. Kind 1 rounds to the nearest of
 * evenly spaced points and clears the selection when the same index is hit again. Any other kind
 * splits the span into equal bands. Kinds other than 0 clamp the result between 0 and the list's
 * last index.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.input.pointer.PointerInputScope;
import app.math.UiUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SliderSeekHandler implements Function1 {
    public final PointerInputScope layout;
    public final List items;
    public final MutableIntState selection;
    public final int kind;

    public SliderSeekHandler(PointerInputScope layout, List items, MutableIntState selection, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.items = items;
        this.selection = selection;
    }

    public final Object invoke(Object offset) {
        PointerInputScope layout = this.layout;
        List items = this.items;
        MutableIntState selection = this.selection;
        int kind = this.kind;
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) offset;
        switch (kind) {
            case 0: {
                int index = SliderDragJob.indexForOffset(layout, items, F0.c_2.e(F0.c_2.unbox(position)));
                androidx.compose.ui.graphics.Shape shape = NutritionBodyKt.cornerShape;
                selection.setIntValue(index);
                break;
            }
            case 1: {
                // Scales the coordinate from F0.c_2.e, divided by the upper 32 bits of the packed
                // size, by size minus 1 and adds 0.5 before truncating. For example, 5 items, span
                // 400 and coordinate 150 give 4 × 0.375 + 0.5 = 2.0, so index 2.
                int index = UiUtilsKt.coerceInInt(
                        (int) (((float) (items.size() - 1)) * (F0.c_2.e(F0.c_2.unbox(position)) / ((int) (compat.compose.PointerInputCalls.size(layout) >> 32))) + 0.5f),
                        0, kotlin.collections.CollectionsKt.getLastIndex(items));
                androidx.compose.ui.graphics.Shape shape = NutritionBodyKt.cornerShape;
                int current = selection.getIntValue();
                // Hitting the index that is already selected clears the selection to -1; any other
                // index becomes the new selection.
                selection.setIntValue(current == index ? -1 : index);
                break;
            }
            default: {
                int index = UiUtilsKt.coerceInInt(
                        (int) ((F0.c_2.e(F0.c_2.unbox(position)) / ((int) (compat.compose.PointerInputCalls.size(layout) >> 32))) * ((float) items.size())),
                        0, kotlin.collections.CollectionsKt.getLastIndex(items));
                androidx.compose.ui.text.TextStyle style = RevenuePortKt.getLabelStyle();
                selection.setIntValue(index);
            }
        }
        return Unit.INSTANCE;
    }
}
