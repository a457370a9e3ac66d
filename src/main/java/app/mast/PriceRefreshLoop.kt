/*
 * Settles a pull-to-refresh sheet once the drag is released: past 90% of max it opens fully, marks
 * refreshing and runs fetch, and otherwise it springs back to zero.
 */
package app.mast

import androidx.compose.ui.hapticfeedback.HapticFeedback as a_2
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring as r
import androidx.compose.animation.core.tween as s
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException

suspend fun Animatable<Float, *>.priceRefreshLoop(
    max: Float,
    haptics: a_2,
    refreshing: MutableState<Boolean>,
    status: MutableState<String?>,
    fetch: suspend () -> String?,
) {
    // Released past 90% of the pull: open fully and run the refresh.
    if (value > 0.9f * max && !refreshing.value) {
        animateTo(max, s(120))
        refreshing.value = true
        status.value = null
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        // Any exception from fetch, except cancellation, becomes "Offline".
        val result = runCatching { fetch() }.getOrElse { if (it is CancellationException) throw it; "Offline" }
        // A null result leaves the sheet open and refreshing true, so only a non-null status
        // closes the sheet.
        if (result != null) {
            status.value = result
            refreshing.value = false
            animateTo(0f, r(0.6f))
        }
        return
    }
    // While a refresh is running, a release does not move the sheet. For example, with max 100, a
    // value of 95 refreshes and a value of 80 springs back.
    if (!refreshing.value) {
        animateTo(0f, r(0.6f))
    }
}
