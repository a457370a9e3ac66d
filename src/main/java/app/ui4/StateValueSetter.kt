/*
 * Begins a new press: any press still held in state is first cancelled through the callback, then
 * a new ChangeValue built from value is emitted and stored.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.MutableInteractionSource as RememberedState
import androidx.compose.foundation.interaction.PressInteraction.Cancel as ChangeStart
import androidx.compose.foundation.interaction.PressInteraction.Press as ChangeValue
import compat.compose.offset
import kotlinx.coroutines.CoroutineScope

class StateValueSetter(
    private val state: MutableState<ChangeValue?>,
    private val value: Long,
    private val callback: RememberedState?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.value?.let { prev ->
            val start = ChangeStart(prev)
            callback?.emit(start)
            state.value = null
        }
        val change = ChangeValue(offset(value))
        callback?.emit(change)
        // Kept in state so a later StateValueClearer or StateValueSetter given the same state can
        // end or cancel it.
        state.value = change
    }
}
