/*
 * A suspending block whose flag stays untouched if it is cancelled during the wait.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Waits units × 55 ms, then sets the flag.
class DelayFlagTask(private val units: Int, private val flag: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 55L makes the product a Long: 4 units give 220 ms.
        kotlinx.coroutines.delay(units * 55L)
                flag.value = true
    }
}
