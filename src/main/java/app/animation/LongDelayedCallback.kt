/*
 * Runs callback after 3600 ms; a null startTag returns at once.
 */
package app.animation

import kotlinx.coroutines.delay

suspend fun longDelayedCallback(startTag: String?, callback: () -> Unit) {
    if (startTag == null) return
    delay(3600)
    callback()
}
