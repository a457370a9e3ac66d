/*
 * Waits 250 ms, then fires the celebrate haptic.
 */
package app.animation4

import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.delay

suspend fun delayedAction() {
    delay(250L)
    HapticShortcuts.celebrate()
}
