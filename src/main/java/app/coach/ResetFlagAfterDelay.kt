/*
 * Turns a raised flag back off after 450 ms; a lowered flag is left alone.
 */
package app.coach

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(flag: MutableState<Boolean>) {
    if (flag.value) {
        delay(450)
        flag.value = false
    }
}
