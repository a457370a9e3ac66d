package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Delays for 200ms then enables the visible state.
 */
private suspend fun showAfterDelay(state: MutableState<Boolean>) {
    // The state only turns true here and is never reset.
    delay(200L)
    state.value = true
}
