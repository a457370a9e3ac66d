package app.compose.util

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy

/**
 * Scrolls [state] by [distance] pixels with the default scroll animation and gives the distance
 * actually scrolled. Used by the forge's ProgressDelayer, which passes what is left between the
 * scroll's value and its end, so the progress strip glides to its end.
 */
suspend fun animateToFloat(state: ScrollableState, distance: Int): Float =
    state.animateScrollBy(distance.toFloat())
