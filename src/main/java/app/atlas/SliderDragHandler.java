/*
 * Four-argument gesture callback that changes how many entries are visible and where the visible
 * window ends. It divides the visible count by the third argument and shifts the end by the second
 * Offset, converted to entries through itemWidth. It writes both values into float states, clamped
 * to the entry count. Nothing changes while an index is selected or when there are no entries.
 */
package app.atlas;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

public final class SliderDragHandler implements kotlin.jvm.functions.Function4 {
    public final MutableState $activeIndex$delegate;
    public final ArrayList $entries;
    /**
     * Divisor that turns the pan distance into a number of entries.
     */
    public final float $itemWidth;
    public final MutableFloatState $visibleCount;
    public final MutableFloatState $scrollEnd;

    public SliderDragHandler(ArrayList arrayList, float f, MutableState mutableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2) {
        this.$entries = arrayList;
        this.$itemWidth = f;
        this.$activeIndex$delegate = mutableState;
        this.$visibleCount = mutableFloatState;
        this.$scrollEnd = mutableFloatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) obj;
        androidx.compose.ui.geometry.Offset offset2 = (androidx.compose.ui.geometry.Offset) obj2;
        float floatValue = ((Number) obj3).floatValue();
        ((Number) obj4).floatValue();
        List list = AtlasChartKt.monthNames;
        // zoom and pan only while no entry is selected
        if (((Integer) this.$activeIndex$delegate.getValue()) == null && !this.$entries.isEmpty()) {
            // The entry count, as a float, is the upper bound for both the visible count and the
            // window end.
            float size = this.$entries.size();
            // Dividing by a factor above 1 shows fewer entries, and a factor below 1 shows more.
            // The result is clamped to at least min(6, size) and at most size. Example: 24
            // entries, visible 12, factor 2 gives 6, which stays 6. With 4 entries the lower bound
            // is 4, so the count stays at 4. A factor of 0 gives Infinity, which clamps to size.
            this.$visibleCount.setFloatValue(kotlin.ranges.RangesKt.coerceIn(this.$visibleCount.getFloatValue() / floatValue, Math.min(6.0f, size), size));
            // Runs after the count update, so the lower bound uses the new visible count and the
            // window cannot start before entry 0. Example: end 20, pan component 50, itemWidth 25
            // gives 20 - 2 = 18, which is within [6, 24].
            this.$scrollEnd.setFloatValue(kotlin.ranges.RangesKt.coerceIn(this.$scrollEnd.getFloatValue() - (F0.c_2.e(F0.c_2.unbox(offset2)) / this.$itemWidth), this.$visibleCount.getFloatValue(), size));
        }
        return kotlin.Unit.INSTANCE;
    }
}
