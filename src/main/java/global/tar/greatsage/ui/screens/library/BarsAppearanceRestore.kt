/*
 * Undoes a change to system bar appearance. On dispose it writes the saved light status-bar and
 * light navigation-bar flags back to the controller.
 */
package global.tar.greatsage.ui.screens.library

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Disposable restoring bars appearance flags.
 */
class BarsAppearanceRestore(
    private val bars: WindowInsetsControllerCompat,
    private val prevStatus: Boolean,
    private val prevNav: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        bars.isAppearanceLightStatusBars = prevStatus
        bars.isAppearanceLightNavigationBars = prevNav
    }
}
