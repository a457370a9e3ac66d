// Stands in for androidx.compose.foundation.lazy.LazyListScope's item$default / items$default (the Kotlin
// default-argument forms of item(key, contentType, content) and items(count, key, contentType, itemContent)),
// which Java cannot call (synthetic). The compiled callers pass the receiver first, then the arguments (the
// content as the compiled composable lambda) and the defaults mask; everything hands on to the real scope.
@file:Suppress("UNCHECKED_CAST")

package compat.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object LazyListCalls {
    /** item(key, contentType, content); bits of [mask]: 1 key, 2 contentType (both null by default). */
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int) {
        scope.item(
            key = if (mask and 1 != 0) null else key,
            contentType = if (mask and 2 != 0) null else contentType,
            content = { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
        )
    }

    /** items(count, key, contentType, itemContent); bits of [mask]: 2 key (null), 4 contentType ({ null }). */
    @JvmStatic
    fun items(scope: LazyListScope, count: Int, key: Any?, contentType: Any?, itemContent: Any, mask: Int) {
        scope.items(
            count = count,
            key = if (mask and 2 != 0) null else key as ((Int) -> Any)?,
            contentType = if (mask and 4 != 0) { _: Int -> null } else contentType as (Int) -> Any?,
            itemContent = { index: Int -> compat.compose.ComposableCalls.invoke(itemContent, this, index, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}
