package app.call

import androidx.compose.runtime.MutableLongState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The call clock's LaunchedEffect body, as CallIsland.currentTime remembers it (built with the
 * clock's state and no completion): runs [runCallTimeTicker] on that state until the effect leaves.
 */
class CallTimeTicker(
    private val state: MutableLongState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runCallTimeTicker(state)
}
