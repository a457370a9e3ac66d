/*
 * Smoothly scrolls the given state to the maximum offset it has when called.
 */
package app.ui.screens3

import androidx.compose.foundation.ScrollState

private suspend fun CounterCoroutine(counter: ScrollState) {
    counter.animateScrollTo(counter.maxValue)
}
