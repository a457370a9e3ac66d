/*
 * Supplies one object that serves as both lifecycle owner and saved-state owner, with the
 * controller bound to this object so its registry follows the same lifecycle. The registry
 * advances only when handleLifecycleEvent is called, so callers should restore state before
 * driving it forward.
 */
package global.tar.greatsage.ui.overlay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/** Provides the LifecycleOwner + SavedStateRegistryOwner Compose needs inside overlays. */
private class FxLifecycleOwner : LifecycleOwner, SavedStateRegistryOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /**
     * Any exception the registry throws for a call, such as an invalid transition, is dropped
     * instead of reaching the caller.
     */
    fun handleLifecycleEvent(event: Lifecycle.Event) {
        try { lifecycleRegistry.handleLifecycleEvent(event) }
        catch (_: Exception) { /* ignored */ }
    }
    fun performRestore(state: Bundle?) = savedStateController.performRestore(state)
}
