/*
 * Turns a true step flag back to false after 1400 ms.
 */
package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DismissTimer(
    private val step: MutableState<Boolean>
) {
    suspend fun run() { if (step.value) { delay(1400); step.value = false } }
}
