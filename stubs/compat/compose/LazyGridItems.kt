// Stands in for foundation's LazyGridScope.items with its Kotlin defaults
// (androidx.compose.foundation.lazy.grid.LazyGridScope), which compiled Java calls as the shrunk static
// LazyGridScope.p: the scope first, then count, key, the item content (the compiled composable lambda)
// and the defaults mask (bit 1: no key, bit 2: no span, bit 3: no content type; the call passes neither
// span nor content type).
@file:Suppress("unused", "UNCHECKED_CAST")

package compat.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

object LazyGridItems {
    @JvmStatic
    fun p(scope: LazyGridScope, count: Int, key: ((Int) -> Any)?, itemContent: Any, defaults: Int) {
        scope.items(
            count = count,
            key = if (defaults and 2 != 0) null else key,
            itemContent = { index: Int -> compat.compose.ComposableCalls.invoke(itemContent, this, index, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}

/**
 * Stands in for foundation's LazyGridScope.item with its Kotlin defaults, which compiled Java calls with the scope,
 * the span lambda and the item content (the compiled composable lambda), passing neither key nor content type.
 */
object LazyGridItem {
    @JvmStatic
    fun item(scope: LazyGridScope, span: (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope.() -> androidx.compose.foundation.lazy.grid.GridItemSpan)?, content: Any) {
        scope.item(span = span, content = { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) })
    }
}
