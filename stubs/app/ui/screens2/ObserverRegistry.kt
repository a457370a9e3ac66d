// Stand-in for androidx.savedstate.SavedStateRegistryController under the name app.ui.screens2.ObserverRegistry:
// made from its owner (new ObserverRegistry(owner), SavedStateRegistryController.create), the registry read as
// a field (registry), performRestore (also under its R8 name y).
package app.ui.screens2

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class ObserverRegistry(owner: SavedStateRegistryOwner) {
    private val controller = SavedStateRegistryController.create(owner)

    @JvmField
    val registry: SavedStateRegistry = controller.savedStateRegistry

    fun performRestore(savedState: Bundle?) {
        controller.performRestore(savedState)
    }

    fun y(savedState: Bundle?) {
        controller.performRestore(savedState)
    }
}
