/*
 * Runs callback after 3500 ms; a null startTag returns at once.
 */
package app.animation

import kotlinx.coroutines.delay

suspend fun startDelayedCallback(startTag: String?, callback: () -> Unit) {
    if (startTag == null) return
    delay(3500)
    callback()
}
