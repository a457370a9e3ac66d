// Adapter standing in for androidx.savedstate.SavedStateRegistryController under the name
// app.ui.screens2.ObserverRegistry (the saved-state controller of the hand-driven overlay owners):
// registry is the controller's SavedStateRegistry; performRestore and y (the same call under its short
// name) hand on to SavedStateRegistryController.performRestore.
package app.ui.screens2;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ObserverRegistry {
    public final SavedStateRegistryController controller;
    public final SavedStateRegistry registry;

    public ObserverRegistry(SavedStateRegistryOwner owner) {
        this.controller = SavedStateRegistryController.create(owner);
        this.registry = this.controller.getSavedStateRegistry();
    }

    public void performRestore(Bundle savedState) {
        this.controller.performRestore(savedState);
    }

    public void y(Bundle savedState) {
        this.controller.performRestore(savedState);
    }
}
