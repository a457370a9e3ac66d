/*
 * Decides when to show the reliquary notice. The first call that sees a reliquary in uiState only
 * arms the notifier and records the current pending message, so a message already present at
 * arming never triggers the notice. Once armed, a new non-null message that differs from the last
 * one, with no pending notice or drops, raises reliquaryNotice after 450 ms.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import global.tar.greatsage.data.SystemUiState
import kotlinx.coroutines.delay

internal suspend fun ReliquaryNotifier(
    pendingReliquary: String?,
    reliquaryArmed: MutableState<Boolean>,
    uiState: State<SystemUiState>,
    lastReliquaryMessage: MutableState<String?>,
    reliquaryNotice: MutableState<Boolean>,
) {
    if (!reliquaryArmed.value) {
        if (uiState.value.reliquary != null) {
            reliquaryArmed.value = true
            lastReliquaryMessage.value = pendingReliquary
        }
        return
    }

    if (
        pendingReliquary != null &&
        pendingReliquary != lastReliquaryMessage.value &&
        uiState.value.pendingNotice == null &&
        uiState.value.pendingDrops.isEmpty()
    ) {
        // Recorded before the delay, so a repeat call during the wait finds the same message and
        // does not trigger again.
        lastReliquaryMessage.value = pendingReliquary
        delay(450)
        reliquaryNotice.value = true
    }
}
