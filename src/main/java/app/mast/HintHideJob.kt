/*
 * Hides a shown hint after four seconds and returns at once if it is already hidden.
 */
package app.mast

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HintHideJob(private val show: MutableState<Boolean>) {

    suspend fun run() {
        if (show.value) {
            delay(4_000L)
            show.value = false
        }
    }
}
