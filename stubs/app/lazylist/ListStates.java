// Stands in for foundation's rememberLazyListState under the invented name app.lazylist.ListStates, in the
// compiled caller's argument order (changed flags, default mask, composer; the permissive session's thread
// list passes no start index or offset, so both defaults apply); it hands on to LazyListStateKt.
package app.lazylist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class ListStates {
    private ListStates() {
    }

    public static LazyListState rememberListState(int changed, int defaults, Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, changed, defaults);
    }
}
