// Stands in for compose-foundation's rememberPagerState (androidx.compose.foundation.pager.PagerStateKt) under the
// short name app.ui.scroll.K_2 that the compiled trade sheet calls: b(initialPage, pageCount) is
// rememberPagerState(initialPage, 0f, pageCount), in its compiled form (…, Composer, changed, defaults).
@file:Suppress("unused", "ClassName")

package app.ui.scroll

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

object K_2 {
    @Composable
    @JvmStatic
    fun b(initialPage: Int = 0, pageCount: () -> Int): PagerState = rememberPagerState(initialPage, 0f, pageCount)
}
