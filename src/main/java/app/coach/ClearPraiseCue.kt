/*
 * Clears a praise cue after 4.5 seconds, but only if a praise cue is still set then.
 */
package app.coach

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.PermissiveCue
import kotlinx.coroutines.delay

suspend fun clearPraiseCue(cue: MutableState<PermissiveCue?>) {
        if (cue.value?.kind != "praise") return
        delay(4_500L)
        if (cue.value?.kind == "praise") cue.value = null
    }
