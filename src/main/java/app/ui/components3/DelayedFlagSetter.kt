/*
 * Sets the given flag to true after a 150 ms pause.
 */
package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedFlagSetter(state: MutableState<Boolean>) {
    delay(150L)
    state.value = true
}
