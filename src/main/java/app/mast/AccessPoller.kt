/*
 * Polls MastStore for the current access rung and code forever and copies each successful result
 * into the two Compose states.
 */
package app.mast

import android.content.Context
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.MastStore
import kotlinx.coroutines.delay

class AccessPoller(
    private val context: Context,
    private val rung: MutableState<MastStore.Access?>,
    private val code: MutableState<MastStore.Code?>,
) {
    suspend fun run(): Nothing {
        while (true) {
            // If the call throws or returns null, both states keep their previous values and
            // polling continues. The next delay is chosen from the value just written.
            val result = runCatching { MastStore.code(context) }.getOrNull()
            if (result != null) {
                val (access, newCode) = result
                rung.value = access
                code.value = newCode
            }
            // Polls every second while a code is shown, otherwise every ten seconds.
            delay(if (code.value != null) 1_000L else 10_000L)
        }
    }
}
