/*
 * Answers one question about a single LazyListState, chosen by classId: the total item count,
 * whether the list is at its very top, one of two capped scroll fractions, whether a scroll is
 * running, or whether the end has been reached.
 */
package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyListState;
import app.math.UiUtilsKt;
import kotlin.jvm.functions.Function0;

public final class ScrollStateProbe implements Function0 {
    public final int classId;
    public final LazyListState state;

    public ScrollStateProbe(LazyListState lazyListState, int i) {
        this.classId = i;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return this.state.getLayoutInfo().getTotalItemsCount();
            case 1:
                LazyListState listState = this.state;
                // True only when the first item is the first visible one and is not scrolled at
                // all; any offset makes it false.
                return Boolean.valueOf(listState.getFirstVisibleItemIndex() == 0 && listState.getFirstVisibleItemScrollOffset() == 0);
            case 2:
                LazyListState listState2 = this.state;
                float firstVisibleIndex = listState2.getFirstVisibleItemIndex();
                // fraction grows with the scroll offset until the first item leaves, capped at 0.32
                return Float.valueOf(firstVisibleIndex > 0 ? 0.32f : UiUtilsKt.coerceIn(listState2.getFirstVisibleItemScrollOffset() / 2400.0f, 0.0f, 0.32f));
            case 3:
                return Boolean.valueOf(this.state.isScrollInProgress());
            case 4:
                LazyListState listState3 = this.state;
                float firstVisibleIndex2 = listState3.getFirstVisibleItemIndex();
                // Same rule as case 2 with a 1800 divisor and a 0.55 cap: an offset of 900 gives
                // 0.5, and any later first item gives 0.55.
                return Float.valueOf(firstVisibleIndex2 > 0 ? 0.55f : UiUtilsKt.coerceIn(listState3.getFirstVisibleItemScrollOffset() / 1800.0f, 0.0f, 0.55f));
            case 5:
                // True at the end of the list, and also for a list too short to scroll at all.
                return Boolean.valueOf(!this.state.getCanScrollForward());
            default:
                // Any classId other than 0 to 5 gives the same answer as case 3.
                return Boolean.valueOf(this.state.isScrollInProgress());
        }
    }
}
