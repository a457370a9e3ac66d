/*
 * Turns a set copied flag back to false after 1800 ms.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun AutoResetCoroutine(copied: MutableState<Boolean>) {
    if (!copied.value) return
    delay(1800)
    copied.value = false
}
