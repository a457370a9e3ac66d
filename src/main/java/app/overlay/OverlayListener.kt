// SageOverlayManager's overlayListener.
package app.overlay

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * The overlay manager's listener on its context: a configuration change (rotation, screen size,
 * dark mode) re-applies the overlay's layout on the main thread, so the window keeps its docked pose
 * and size. Registered for the manager's lifetime when the manager builds it.
 */
class OverlayListener(private val manager: SageOverlayManager) : ComponentCallbacks {
    init {
        manager.context.registerComponentCallbacks(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        manager.mainHandler.post { manager.refreshLayout(animate = false) }
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }
}
