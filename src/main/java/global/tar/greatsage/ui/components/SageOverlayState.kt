/*
 * Holds at most one overlay event in Compose state so readers recompose when it changes; `show`
 * replaces any current event and `dismiss` clears it.
 */
package global.tar.greatsage.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object SageOverlayState {
    var currentEvent by mutableStateOf<SageOverlayEvent?>(null)
        /**
         * Only `show` and `dismiss` can change the current event.
         */
        private set

    fun show(event: SageOverlayEvent) {
        currentEvent = event
    }

    fun dismiss() {
        currentEvent = null
    }
}
