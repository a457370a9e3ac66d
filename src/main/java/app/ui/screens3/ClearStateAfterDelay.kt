package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Clears the given state after 1.8s if it holds a value. */
internal suspend fun clearStateAfterDelay(state: MutableState<String?>) {
    // A null state returns at once without waiting.
    if (state.value != null) {
        delay(1800)
        state.value = null
    }
}
