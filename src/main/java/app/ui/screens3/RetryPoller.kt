package app.ui.screens3

import androidx.compose.foundation.ScrollState

/** Scrolls to the end once there is anything to scroll. */
internal suspend fun RetryPoller(progress: ScrollState) {
    // With maxValue 0 nothing can scroll, so the animation is skipped.
    if (progress.maxValue > 0) progress.animateScrollTo(progress.maxValue)
}
