package app.reader

import L7.J_2
import L7.f_2
import androidx.compose.runtime.snapshotFlow
import app.text2.AnchorHolder
import app.state.PlayerStateHolder
import kotlinx.coroutines.CoroutineScope

/** Collects a snapshot of the reading holder and passes each value on to the page's locator. */
internal fun ReadingStateObserver(
    holder: PlayerStateHolder,
    locator: BlockLocator,
    page: PageModel,
    anchor: AnchorHolder,
): suspend CoroutineScope.() -> Unit = {
    J_2.e(snapshotFlow { holder.currentIndex }).collect(f_2(locator, page, anchor, 3))
}
