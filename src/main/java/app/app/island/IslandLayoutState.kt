package app.app.island

import androidx.compose.runtime.mutableStateOf
import app.island.IslandState
import app.island.SheetTransitionState
import app.overlay.ArtifactStore

/**
 * The island window's touch state as the touch layer (app.overlay.TouchOverlayView) reads and sets it:
 * whether a finger is down on the island ([setPressed]; nothing
 * draws it), and where the split bubble lies for a mode. The geometry is the running island's
 * own resting layout (SheetTransitionState.computeLayout of ArtifactStore's island), whose last
 * span is the bubble's in Split.
 */
class IslandLayoutState {
    @JvmField val pressed = mutableStateOf(false)

    fun setPressed(down: Boolean) {
        pressed.value = down
    }

    companion object {
        /** The bubble's span (dp from the centre line) of the island laid out in [mode]. */
        @JvmStatic
        fun splitGeometry(layout: IslandLayoutState, mode: IslandState): SplitGeometry {
            val rest = SheetTransitionState.computeLayout(ArtifactStore.currentVisual, mode)
            return SplitGeometry(rest.labelOffset, rest.labelAlpha)
        }
    }
}
