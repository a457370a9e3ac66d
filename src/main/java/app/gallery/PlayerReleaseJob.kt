/*
 * Requests focus on a FocusRequester after a 120 ms delay.
 */
package app.gallery

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlayerReleaseJob(
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke(scopeThis: CoroutineScope) {
        delay(120L)
        // runCatching drops the exception requestFocus throws when the requester is not attached.
        runCatching { focusRequester.requestFocus() }
    }
}
