// Stand-in for foundation's LazyListScope.item / items with their Kotlin defaults
// (androidx.compose.foundation.lazy.LazyListScope) under the short name f0.f_2, as compiled Java calls
// them: the scope first, then the arguments and the defaults mask. The scope itself is written
// LazyListScope. The content is the compiled composable lambda the Java builds.
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST")

package f0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object f_2 {
    /** item(key, contentType, content); bits of [defaults]: 1 key, 2 contentType (both null by default). */
    @JvmStatic
    fun o(scope: LazyListScope, key: Any?, content: Any, defaults: Int) {
        scope.item(
            key = if (defaults and 1 != 0) null else key,
            content = { compat.compose.ComposableCalls.invoke(content, this, androidx.compose.runtime.currentComposer, 0) },
        )
    }

    /** items(count, key, contentType, itemContent); bits of [defaults]: 2 key, 4 contentType. */
    @JvmStatic
    fun q(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: Any, defaults: Int) {
        scope.items(
            count = count,
            key = if (defaults and 2 != 0) null else key,
            itemContent = { index: Int -> compat.compose.ComposableCalls.invoke(itemContent, this, index, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}
