/*
 * Lowers questScanLines by one each second until it reaches zero. A starting value of zero or less
 * returns at once.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun CountdownTimer(questScanLines: MutableIntState) {
    while (questScanLines.intValue > 0) {
        delay(1_000)
        questScanLines.intValue -= 1
    }
}
