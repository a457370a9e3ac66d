/*
 * Ends a lifecycle subscription. On dispose it removes the stored observer from the owner's
 * lifecycle, so the observer receives no further events.
 */
package global.tar.greatsage.ui.screens.library

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observer removal disposable for lifecycle observer registration.
 */
class ObserverRemoval(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
