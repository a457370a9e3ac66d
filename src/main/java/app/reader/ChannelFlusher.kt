/*
 * Wraps a bring-into-view request as a suspend function of a coroutine scope, so invoking it
 * suspends while the request runs.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.reader

internal class ChannelFlusher(
    private val handle: androidx.compose.foundation.relocation.BringIntoViewRequester,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        flush()
    }

    suspend fun flush() {
        // A null rectangle requests the element's whole bounds.
        handle.bringIntoView(null)
    }
}
