package app.reader

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.state.PlayerStateHolder

// The reader page's gestures in their compiled form (used by the page body
// MarkedPageContent, which installs them with Modifier.pointerInput keyed on the page while the page has its
// read-along state, and from the bodies they run, loadPagesCoroutine and refreshPagesCoroutine). Each takes its
// captures, then the (unused) continuation of the compiled lambda form.

/** The page's long-press-and-drag sentence picking: runs loadPagesCoroutine on the page. */
class LoadPagesCoroutine(
    private val locator: BlockLocator,
    private val page: PageModel,
    private val items: PlayerStateHolder,
    private val onSelected: Function1<Any?, Unit>,
    private val scroll: ScrollState,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.loadPagesCoroutine(locator, page, items, onSelected, scroll)
    }
}

/** The page's taps: runs refreshPagesCoroutine (a sentence's index, or a tap beside the text). */
class RefreshPagesCoroutine(
    private val locator: BlockLocator,
    private val page: PageModel,
    private val onSentenceTap: Function1<Any?, Unit>,
    private val onBlankTap: Function0<Unit>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.refreshPagesCoroutine(locator, page, onSentenceTap, onBlankTap)
    }
}
