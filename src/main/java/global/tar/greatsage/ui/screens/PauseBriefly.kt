/*
 * Suspends the calling coroutine for 400 milliseconds without blocking its thread.
 */
package global.tar.greatsage.ui.screens

import kotlinx.coroutines.delay

private suspend fun pauseBriefly() {
    delay(400)
}
