/*
 * Ends the pending press held in state: it emits a ChangeEnd (PressInteraction.Release) when flag
 * is true, otherwise a ChangeStart (PressInteraction.Cancel), to the optional callback, then
 * clears state.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource as RememberedState
import androidx.compose.foundation.interaction.PressInteraction as ChangeBase
import androidx.compose.foundation.interaction.PressInteraction.Cancel as ChangeStart
import androidx.compose.foundation.interaction.PressInteraction.Press as ChangeValue
import androidx.compose.foundation.interaction.PressInteraction.Release as ChangeEnd
import kotlinx.coroutines.CoroutineScope

class StateValueClearer(
    private val state: MutableState<ChangeValue?>,
    private val flag: Boolean,
    private val callback: RememberedState?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending press nothing is emitted, so a second call has no further effect.
        state.value?.let { prev ->
            val change: ChangeBase = if (flag) ChangeEnd(prev) else ChangeStart(prev)
            callback?.emit(change)
            state.value = null
        }
    }
}
