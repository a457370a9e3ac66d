/*
 * Drives a loading flag from a press gesture. The flag turns true when the press is handled and
 * false once the tracker reports release, so it stays true for the whole hold. Case 0 skips the
 * RoomKit.glassBrush reads.
 */
package app.mast

import androidx.compose.runtime.MutableState
import app.geometry.PressPosition
import app.gesture.PressTracker
import app.observe.RoomKit

class ToggleLoadingCoroutine(private val caseIndex: Int, private val loading: MutableState<Boolean>) :
    suspend (PressTracker, PressPosition) -> Unit {
    private suspend fun toggle(source: PressTracker, brush: Boolean) {
        if (brush) RoomKit.glassBrush
        loading.value = true
        // Suspends until the press ends.
        source.awaitRelease()
        if (brush) RoomKit.glassBrush
        loading.value = false
    }

    override suspend fun invoke(source: PressTracker, position: PressPosition) {
        when (caseIndex) {
            0 -> toggle(source, false)
            // Every index other than 0 takes the brush path.
            1 -> toggle(source, true)
            else -> toggle(source, true)
        }
    }
}
