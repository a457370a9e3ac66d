/*
 * Clears a shown message after 3.2 s; does nothing when none is shown.
 */
package app.mast

import kotlinx.coroutines.delay

internal suspend fun dismissMessage(messageState: androidx.compose.runtime.MutableState<String?>) {
    if (messageState.value != null) {
        delay(3_200)
        messageState.value = null
    }
}
