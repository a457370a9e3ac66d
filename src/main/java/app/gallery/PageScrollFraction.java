package app.gallery;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * How far the halls list's row {@code index} sits from the list's scroll position, in rows, capped
 * at 1: 0 while it is the row at the top, growing as it moves away (the doorway shrinks and fades
 * with it). Used by the halls list's item. Every call reads the list state afresh.
 */
public final class PageScrollFraction implements Function0<Float> {
    public final LazyListState state;
    public final int index;

    public PageScrollFraction(LazyListState state, int index) {
        this.state = state;
        this.index = index;
    }

    @Override
    public Float invoke() {
        List<LazyListItemInfo> visible = this.state.getLayoutInfo().getVisibleItemsInfo();
        // A zero-size first row counts as size 1, so an empty layout never divides by zero.
        int size = visible.isEmpty() ? 1 : Math.max(1, visible.get(0).getSize());
        float position = this.state.getFirstVisibleItemIndex() + this.state.getFirstVisibleItemScrollOffset() / (float) size;
        return Math.min(1.0f, Math.abs(this.index - position));
    }
}
