/*
 * Hands a scroll state and its remaining distance to animateToFloat.
 */
package app.ui.forge

import app.compose.util.animateToFloat
import androidx.compose.foundation.ScrollState as ProgressState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.progressDelayer(progress: ProgressState) {
    // For example, maxValue 1000 and value 300 pass 700.
    animateToFloat(progress, progress.maxValue - progress.value)
}
