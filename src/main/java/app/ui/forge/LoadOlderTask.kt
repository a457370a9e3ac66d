/*
 * Loads older entries for a label up to an end id, then clears a loading flag.
 */
package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.SageCode

internal class LoadOlderTask(
    private val label: String,
    private val endId: String,
    private val loadingState: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        run()
    }

    suspend fun run() {
        SageCode.loadOlder(label, endId)
        // Reached only when loadOlder returns normally; if it throws, the flag keeps its value.
        loadingState.value = false
    }
}
