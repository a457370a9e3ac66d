/*
 * Suspends for 700 ms, then sets the given flag to false.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun HideAfterDelay(label: MutableState<Boolean>) {
    delay(700L)
    label.value = false
}
