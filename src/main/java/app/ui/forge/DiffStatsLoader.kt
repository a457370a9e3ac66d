/*
 * Fetches the change list for a key and publishes its summed additions and deletions as one pair
 * into statsState.
 */
package app.ui.forge

import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.code.SageCode

internal suspend fun `diffStatsLoader`(isEnabled: Boolean, key: String, statsState: MutableState<Pair<Int, Int>?>) {
    // When isEnabled is false, statsState keeps its previous value.
    if (!isEnabled) return
    val changes = SageCode.`changes`(key)
    val totalAdded = changes.`sumOf` { stat -> stat.`additions` }
    var total = 0
    for (change in changes) {
        total += change.deletions
    }
    // An empty change list gives the pair (0, 0).
    statsState.value = totalAdded to total
}
