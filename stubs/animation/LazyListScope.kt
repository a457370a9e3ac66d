// Stands in for androidx.compose.foundation.lazy.LazyListScope.item under the invented name
// animation.LazyListScope (type uses of the name are pointed at the real LazyListScope). The compiled callers
// pass the receiver first, then key, content and the default
// mask (bit 0 set: no key given); the call hands on to the real LazyListScope.item.
package animation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListScope as RealLazyListScope

object LazyListScope {
    @JvmStatic
    fun item(scope: RealLazyListScope, key: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int) {
        scope.item(key = if (mask and 1 != 0) null else key, contentType = null, content = content)
    }

    @JvmStatic
    @JvmName("item\$default")
    fun itemDefault(scope: RealLazyListScope, key: Any?, content: @Composable LazyItemScope.() -> Unit, mask: Int) =
        item(scope, key, content, mask)
}
