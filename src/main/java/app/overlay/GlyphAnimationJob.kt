package app.overlay

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * GlyphManager.playPattern's job: runs one Glyph animation, then applies the progress update that
 * onProgress stored while the animation ran.
 */
class GlyphAnimationJob(private val animation: Function1<*, *>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (animation as suspend () -> Unit).invoke()
        GlyphManager.pendingUpdate?.invoke()
    }
}
