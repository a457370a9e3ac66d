package app.ui4

import androidx.compose.runtime.MutableState
import app.interaction.ChangeBase
import app.interaction.ChangeEnd
import app.interaction.ChangeStart
import app.interaction.ChangeValue
import app.interaction.RememberedState
import kotlinx.coroutines.CoroutineScope

class StateValueClearer(
    private val state: MutableState<ChangeValue?>,
    private val flag: Boolean,
    private val callback: RememberedState?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value?.let { prev ->
            val change: ChangeBase = if (flag) ChangeEnd(prev) else ChangeStart(prev)
            callback?.emit(change)
            state.value = null
        }
    }
}
